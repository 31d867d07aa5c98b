/*
 * Fetches banners, watch histories, selections, notification counts and status through the
 * injected APIs, passing each call to the inherited handle so every method returns a Flow of
 * Result2. Most methods forward one API call unchanged. getContentList and getSelections instead
 * build a ResponseBaseModel themselves and wrap it in Response.success. getSelections resolves
 * each selection on a page through getContentList and stores the page count in totalPages.
 */
package uz.i_tv.core_tv.repository.home

import app.network.api.ActorApi
import app.network.api.HomeApi
import app.network.api.NotificationApi
import app.settings.AppUtils
import app.network.api.UserApi
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import uz.i_tv.core_tv.core.repo.BaseRepo
import uz.i_tv.core_tv.model.BannersDataModel
import uz.i_tv.core_tv.model.NotificationCount
import uz.i_tv.core_tv.model.RequestGetStatus
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.SelectionContentsData2
import uz.i_tv.core_tv.model.StatusDataModel
import uz.i_tv.core_tv.model.content.HistoryDataModel
import uz.i_tv.core_tv.model.content.SelectionDataModel

class HomeRepository(
    private val homeApi: HomeApi,
    private val movieApi: ActorApi,
    private val userApi: UserApi,
    private val notificationsApi: NotificationApi,
) : BaseRepo() {

    /**
     * Page count from the most recent getSelections response; it is 0 until that method runs and
     * when the response has no metaData.
     */
    var totalPages = 0

    suspend fun getBanners(
    ): Flow<Result2<List<BannersDataModel>>> = handle {
        return@handle homeApi.getBanners()
    }

    suspend fun getContentList(
        selectionDataModel: SelectionDataModel,
    ): Flow<Result2<SelectionContentsData2>> =
        handle {
            // Turns selectionQueries into a content filter model and then into a query map; null
            // when there are no queries, so an empty map is sent instead.
            val filterMap = selectionDataModel.selectionQueries?.let {
                with(AppUtils) {
                    it.toContentFilterModel()
                }.let { filterModel -> with(AppUtils) { filterModel.toMap() } }
            }
            // Module type 11 loads by selection id (0 if absent); any other type, or a missing
            // module, loads by module id (1 if absent) with the filter map. Both request page 1.
            val response = if (selectionDataModel.module?.moduleType == 11)
                movieApi.getSelectionContents(
                    selectionDataModel.selectionId ?: 0, 1
                ) else movieApi.getModuleContents(
                selectionDataModel.module?.moduleId ?: 1, 1, 1, filterMap ?: mapOf<String, String>()
            )
            // Pairs the selection with its fetched items while keeping the API's code, language,
            // message and metaData.
            val selectionContents = SelectionContentsData2(selectionDataModel, response.data)
            val responseModel = ResponseBaseModel(
                response.code, selectionContents, response.language, response.message, response.metaData
            )
            Response.success(responseModel)
        }

    suspend fun getHomeHistories(
        page: Int
    ): Flow<Result2<ArrayList<HistoryDataModel>>> = handle {
        return@handle homeApi.getHomeHistories(page)
    }

    suspend fun getNotificationCount(
    ): Flow<Result2<NotificationCount>> = handle {
        return@handle notificationsApi.getNotificationCount()
    }

    suspend fun getSelections(
        page: Int
    ): Flow<Result2<List<SelectionContentsData2>>> = handle {
        val selections = homeApi.getSelections(page).body()!!
        totalPages = selections.metaData?.totalPages ?: 0
        val sels = arrayListOf<SelectionContentsData2>()
        // Loads the contents of every selection and keeps only the successful results
        selections.data?.forEach {
            // Selections are fetched one after another, so the result list keeps their order but
            // can be shorter than selections.data.
            getContentList(it).collect { result ->
                if (result is Result2.Success) sels.add(result.data)
            }
        }
        // Reuses the selections page envelope with data swapped for the resolved list, which is
        // empty when data is absent.
        Response.success(
            ResponseBaseModel(
                selections.code, sels, selections.language, selections.message, selections.metaData
            )
        )
    }

    suspend fun getStatus(requestGetStatusModel: RequestGetStatus): Flow<Result2<StatusDataModel>> =
        handle {
            return@handle homeApi.getStatus(requestGetStatusModel)
        }


}

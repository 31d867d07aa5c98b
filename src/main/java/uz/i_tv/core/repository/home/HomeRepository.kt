/*
 * Repository that serves home-screen data (banners, channels, watch history, the user's profile,
 * notification count, selections, subscription status and stories) as Flows of Result. Each method
 * passes a call on one of the three injected APIs to BaseRepo's handle, or to handleX where the
 * result type is wrapped in ResponseBaseModel. Most methods forward a single call. getSelections
 * makes one request per selection and builds the combined list before it is wrapped. The class
 * holds no mutable state, so its calls do not depend on one another.
 */
package uz.i_tv.core.repository.home

import app.api.HomeApi
import app.api.NotificationApi
import app.api.UserApi
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.BannerDataModel
import uz.i_tv.core.model.ChannelHomeListDataModel
import uz.i_tv.core.model.NotificationCountDataModel
import uz.i_tv.core.model.RequestGetStatusModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.SelectionContentsData
import uz.i_tv.core.model.StatusDataModel
import uz.i_tv.core.model.content.HistoryDataModel
import uz.i_tv.core.model.stories.StoriesListDataModel
import uz.i_tv.core.model.user.UserDataModel
import uz.i_tv.core.utils.AppUtils

class HomeRepository(
    private val homeApi: HomeApi,
    private val userApi: UserApi,
    private val notificationsApi: NotificationApi
) : BaseRepo() {


    suspend fun getBanners(): Flow<Result<List<BannerDataModel?>?>> {
        return handle {
            homeApi.getBanners()
        }
    }

    /**
     * When itemsPerPage is left out, it defaults to 10.
     */
    suspend fun getChannelList(
        moduleId: Int,
        categoryId: Int,
        page: Int,
        itemsPerPage: Int = 10
    ): Flow<Result<ChannelHomeListDataModel>> {
        return handle {
            homeApi.getChannelsHomeList(moduleId, categoryId, page, itemsPerPage)
        }
    }

    suspend fun getHomeHistories(page: Int): Flow<Result<ResponseBaseModel<ArrayList<HistoryDataModel>>>> =
        handleX {
            homeApi.getHomeHistories(page)
        }

    suspend fun getMe(): Flow<Result<UserDataModel?>> {
        return handle {
            userApi.getMe()
        }
    }

    suspend fun getNotificationCount(): Flow<Result<NotificationCountDataModel>> {
        return handle {
            notificationsApi.getNotificationCount()
        }
    }

    /**
     * Requests run one after another: one selection page, then one request per selection. A page
     * of 5 selections therefore costs up to 6 network calls.
     */
    suspend fun getSelections(
        page: Int
    ): Flow<Result<ResponseBaseModel<List<SelectionContentsData?>>>> =
        handleX {
            // Each selection page holds 5 items.
            val response = homeApi.getSelections(page, 5)

            val resultList = mutableListOf<SelectionContentsData>()

            response.body()?.data?.forEach {

                // Every returned selection must carry selectionQueries, because the !! throws on
                // the first one that lacks them.
                val filterModel = with(AppUtils) { it.selectionQueries!!.toContentFilterModel() }
                val queryMap = with(AppUtils) { filterModel.toStringMap() }

                // Module type 11 is loaded as selection cards, others as a content list
                val model = if (it.module?.moduleType == 11) {
                    // A missing selectionId is sent as 0; only page 1 of cards is loaded, and a
                    // selection whose data is missing is skipped.
                    homeApi.getHomeSelectionCards(it.selectionId ?: 0, 1).body()?.data ?: return@forEach
                } else {
                    // A missing moduleId falls back to 1, and only the first page is requested.
                    homeApi.getHomeContentList(it.module?.moduleId ?: 1, 1, 1, queryMap).body()?.data ?: return@forEach
                }

                resultList.add(
                    SelectionContentsData(
                        selectionDataModel = it,
                        contentDataModel = model
                    )
                )
            }
            // The outer response's code, language, message and metaData are reused around the
            // assembled list. code and language must be present. If 5 selections come back and 2
            // of them have no data, the list holds 3 items.
            Response.success(
                ResponseBaseModel(
                    code = response.body()?.code!!,
                    data = resultList,
                    language = response.body()?.language!!,
                    message = response.body()?.message,
                    metaData = response.body()?.metaData
                )
            )
        }

    suspend fun getStatus(requestGetStatusModel: RequestGetStatusModel): Flow<Result<StatusDataModel?>> {
        return handle {
            homeApi.getSubscriptionStatus(requestGetStatusModel)
        }
    }

    /**
     * Arguments are forwarded in the same order, itemsPerPage first and then page.
     */
    suspend fun getStoriesList(
        itemsPerPage: Int,
        page: Int
    ): Flow<Result<List<StoriesListDataModel?>?>> {
        return handle {
            homeApi.getStoriesList(itemsPerPage, page)
        }
    }


}

/*
 * Pages home-screen selections: one request fetches a page of selections, then one more request
 * per selection fills in its content, and the combined list is re-wrapped in the page's response
 * envelope for the inherited handle. The requests run one after another inside load. No refresh
 * key is kept, so a refresh starts again from page 1.
 */
package uz.i_tv.core.repository.home

import androidx.paging.PagingState
import app.api.HomeApi
import retrofit2.Response
import uz.i_tv.core.core.paging.BasePagingDataSource
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.SelectionContentsData
import uz.i_tv.core.utils.AppUtils

class HomeContentDataSource(
    private val homeApi: HomeApi
) : BasePagingDataSource<SelectionContentsData>() {

    /**
     * Builds a fresh instance over the same api, since a paging source cannot be reused once
     * invalidated.
     */
    fun copy() = HomeContentDataSource(homeApi)

    override fun getRefreshKey(state: PagingState<Int, SelectionContentsData>): Int? = null

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, SelectionContentsData> = handle {
        // Get page of selections
        val selectionResponse = homeApi.getSelections(params.key ?: 1)
        // A failed page is passed on as an error response built from its error body and raw
        // response.
        if (!selectionResponse.isSuccessful) {
            return@handle Response.error(selectionResponse.errorBody()!!, selectionResponse.raw())
        }
        // A missing body is passed on as a success with a null body, and no per-selection requests
        // are made.
        if (selectionResponse.body() == null) {
            return@handle Response.success<ResponseBaseModel<List<SelectionContentsData>>>(null, selectionResponse.raw())
        }

        val result = mutableListOf<SelectionContentsData>()

        val selectionList = selectionResponse.body()?.data ?: emptyList()

        selectionList.forEach { selection ->
            val queryMap = selection.selectionQueries?.let {
                with(AppUtils) { it.toContentFilterModel().toStringMap() }
            }

            // Module type 11 uses the selection-cards endpoint keyed by selectionId; every other
            // type queries module content by moduleId with the selection's filters.
            val isRecommended = selection.module?.moduleType == 11

            val contentList = if (!isRecommended) {
                val moduleId = selection.module?.moduleId ?: 1

                // A missing moduleId falls back to 1 and missing queries to an empty map. The
                // inner status is not checked, so a failed response leaves contentList null and
                // the selection is still added.
                val response = homeApi.getHomeContentList(moduleId, 1, 1, queryMap ?: emptyMap())
                response.body()?.data
            } else {
                val selectionId = selection.selectionId ?: 0
                val response = homeApi.getHomeSelectionCards(selectionId, 1)
                response.body()?.data
            }

            result.add(
                SelectionContentsData(
                    selectionDataModel = selection,
                    contentDataModel = contentList
                )
            )
        }

        // Code, language, message and metadata are copied from the selection page, so only data
        // differs from that response.
        val wrapped = ResponseBaseModel<List<SelectionContentsData>>(
            code = selectionResponse.body()?.code,
            data = result,
            language = selectionResponse.body()?.language,
            message = selectionResponse.body()?.message,
            metaData = selectionResponse.body()?.metaData
        )

        Response.success(wrapped)
    }
}

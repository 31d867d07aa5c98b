/*
 * Builds each home-screen page by fetching one page of selections and then, for every selection in
 * order, a second request for its contents, pairing both into SelectionContentsData2. The combined
 * list is wrapped in a successful Response that keeps the outer reply's code, language, message
 * and metadata, and the whole block runs inside handle from BasePagingDataSource.
 */
package uz.i_tv.core_tv.model

import androidx.paging.PagingSource
import app.network.api.HomeApi
import retrofit2.Response
import app.settings.AppUtils
import uz.i_tv.core_tv.core.paging.BasePagingDataSource

class HomeContentDataSource(
    private val homeApi: HomeApi,
) : BasePagingDataSource<SelectionContentsData2>() {

    override suspend fun load(
        params: PagingSource.LoadParams<Int>
    ): PagingSource.LoadResult<Int, SelectionContentsData2> =
        handle {
            // A missing key means the first load, which requests page 1.
            val page = params.key ?: 1
            val response = homeApi.getSelections(page)
            val contentsList = arrayListOf<SelectionContentsData2>()

            response.body()?.data?.forEach { selections ->

                val queries = with(AppUtils) {
                    selections.selectionQueries!!.toContentFilterModel().toMap()
                }

              // Module type 11 loads the selection itself instead of the module's contents
              val data = if (selections.module?.moduleType == 11){
                  // The return@forEach drops any selection whose second call yields no data, so a
                  // page may hold fewer entries than the server returned.
                  homeApi.getSelection (selections.selectionId ?: 0,1).body()?.data ?: return@forEach
              }else {
                  homeApi.getSelectionContents(
                      selections.module?.moduleId ?: 1, 1, 1, queries
                  ).body()?.data ?: return@forEach
              }

                contentsList.add(
                    SelectionContentsData2(
                        selection = selections,
                        contents = data
                    )
                )
            }
            Response.success(
                ResponseBaseModel(
                    code = response.body()?.code!!,
                    data = contentsList,
                    language = response.body()?.language!!,
                    message = response.body()?.message,
                    metaData = response.body()?.metaData
                )
            )
        }

    fun copy(): HomeContentDataSource = HomeContentDataSource(homeApi)
}

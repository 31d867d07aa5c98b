/*
 * Pages content cards from MovieCardsApi using a query fixed for each instance. copyWithFilter
 * returns a new source with the category, subcategory, channel, type and filter set. load uses the
 * type to choose between the movie list and the selection cards, and the paging key gives the page
 * number.
 */
package uz.i_tv.core.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.MovieCardsApi
import uz.i_tv.core.core.paging.BasePagingDataSource
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.core.model.content.RequestContentFilterModel
import uz.i_tv.core.utils.AppUtils

class ContentDataSource(
    private val api: MovieCardsApi
) : BasePagingDataSource<ContentDataModel>() {

    private var categoryId: Int? = null
    private var subcategoryId: Int? = null
    private var channelId: Int? = null
    private var typeId: Int? = null
    private var filter: RequestContentFilterModel? = null

    fun copyWithFilter(
        categoryId: Int?,
        subcategoryId: Int?,
        channelId: Int,
        typeId: Int,
        filter: RequestContentFilterModel
    ): ContentDataSource {
        val dataSource = ContentDataSource(api)
        dataSource.categoryId = categoryId
        dataSource.subcategoryId = subcategoryId
        dataSource.channelId = channelId
        dataSource.typeId = typeId
        dataSource.filter = filter
        return dataSource
    }


    /**
     * A refresh always restarts from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ContentDataModel>): Int = 1

    override suspend fun load(params: PagingSource.LoadParams<Int>) = handle {
        // Type 11 requests selection cards by channel. A null type or any other type queries the
        // movie list, and a missing category or subcategory id is sent as -1.
        if (typeId == null || typeId != 11) {
            // Both branches request 10 items per page, starting at page 1 when there is no key.
            // The filter is converted to a string map through AppUtils.
            api.getMoviesList(
                categoryId ?: -1,
                subcategoryId ?: -1,
                with(AppUtils) { filter!!.toStringMap() },
                params.key ?: 1,
                10
            )
        } else {
            api.getSelectionCards(
                channelId ?: - 1,
                params.key ?: 1,
                10
            )
        }
    }
}

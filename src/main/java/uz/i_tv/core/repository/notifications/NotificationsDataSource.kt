/*
 * Feeds notifications to the Paging library one page at a time by asking the api for the requested
 * load size at the current page key, all inside the base class's handle.
 */
package uz.i_tv.core.repository.notifications

import androidx.paging.PagingSource
import app.api.NotificationApi
import uz.i_tv.core.core.paging.BasePagingDataSource
import uz.i_tv.core.model.NotificationsDataModel

class NotificationsDataSource(
    private val api: NotificationApi
) : BasePagingDataSource<NotificationsDataModel>() {
    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, NotificationsDataModel> = handle {
        val limit: Int = params.loadSize
        // The first load has no key and starts at page 1
        val page: Int = params.key ?: 1
        api.getNotifications(itemsPerPage = limit, page = page)
    }

    /**
     * Builds a fresh source on the same api, because a PagingSource cannot load again once it has
     * been invalidated.
     */
    fun copy() = NotificationsDataSource(api)
}

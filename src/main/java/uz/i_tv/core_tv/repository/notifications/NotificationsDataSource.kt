/*
 * Loads notification pages for a paging source; each page request goes through the inherited
 * handle block, whose value becomes the LoadResult.
 */
package uz.i_tv.core_tv.repository.notifications

import app.network.api.NotificationApi
import uz.i_tv.core_tv.core.paging.BasePagingDataSource
import uz.i_tv.core_tv.model.NotificationsDataModel

class NotificationsDataSource(private val api: NotificationApi) : BasePagingDataSource<NotificationsDataModel>() {
    fun newInstance() = NotificationsDataSource(api)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NotificationsDataModel> = handle {
        // A null key marks the first load, so paging starts at page 1.
        api.getNotifications(params.loadSize, params.key ?: 1)
    }
}

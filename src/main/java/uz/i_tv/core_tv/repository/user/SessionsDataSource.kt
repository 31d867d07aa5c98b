/*
 * Serves the user's sessions as Paging pages from the user API, with copy making a fresh source
 * that shares that client.
 */
package uz.i_tv.core_tv.repository.user

import androidx.paging.PagingSource
import app.network.api.UserApi
import uz.i_tv.core_tv.core.paging.BasePagingDataSource
import uz.i_tv.core_tv.model.user.SessionDataModel

class SessionsDataSource(
    private val api: UserApi,
) : BasePagingDataSource<SessionDataModel>() {
    fun copy(): SessionsDataSource = SessionsDataSource(api)

    /**
     * Unlike the FAQ and coupon sources, getSessions takes the page number first and the page size
     * second; a null key means page 1.
     */
    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, SessionDataModel> =
        handle { api.getSessions(params.key ?: 1, params.loadSize) }
}

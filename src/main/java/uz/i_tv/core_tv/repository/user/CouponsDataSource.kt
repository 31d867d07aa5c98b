/*
 * Serves the user's coupons as Paging pages from the coupons API, and copy builds a fresh source
 * so a new paging run can start over the same client.
 */
package uz.i_tv.core_tv.repository.user

import androidx.paging.PagingSource
import app.network.api.CouponsApi
import uz.i_tv.core_tv.core.paging.BasePagingDataSource
import uz.i_tv.core_tv.model.coupons.CouponsListDataModel

class CouponsDataSource(
    private val api: CouponsApi,
) : BasePagingDataSource<CouponsListDataModel>() {
    fun copy(): CouponsDataSource = CouponsDataSource(api)

    /**
     * A null key on the first load becomes page 1, and params.loadSize sets how many coupons each
     * page asks for.
     */
    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, CouponsListDataModel> =
        handle { api.getCoupons(params.loadSize, params.key ?: 1) }
}

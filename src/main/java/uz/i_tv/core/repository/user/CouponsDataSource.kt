package uz.i_tv.core.repository.user

import androidx.paging.PagingSource
import app.api.CouponsApi
import uz.i_tv.core.core.paging.BasePagingDataSource
import uz.i_tv.core.model.coupons.CouponsListDataModel

/**
 * Pages coupons from the api. Page keys are 1-based, and each request's limit is the pager's
 * current load size.
 */
class CouponsDataSource(
    private val api: CouponsApi
) : BasePagingDataSource<CouponsListDataModel>() {

    // Creates a fresh data source backed by the same api
    fun newInstance() = CouponsDataSource(api)

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, CouponsListDataModel> {
        return handle {
            val page = params.key ?: 1 // Start with page 1 if params.key is null
            api.getCoupons(
                limit = params.loadSize,
                page = page,
            )
        }
    }
}

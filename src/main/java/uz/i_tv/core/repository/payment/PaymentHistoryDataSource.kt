/*
 * Feeds payment history to the Paging library one page at a time by asking the api for the
 * requested load size at the current page key, all inside the base class's handle.
 */
package uz.i_tv.core.repository.payment

import androidx.paging.PagingSource
import app.api.PaymentsApi
import uz.i_tv.core.core.paging.BasePagingDataSource
import uz.i_tv.core.model.payments.PaymentHistoryDataModel

class PaymentHistoryDataSource(
    private val api: PaymentsApi
) : BasePagingDataSource<PaymentHistoryDataModel>() {
    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, PaymentHistoryDataModel> = handle {
        val limit: Int = params.loadSize
        // The first load has no key and starts at page 1
        val page: Int = params.key ?: 1
        api.getPaymentHistory(limit = limit, page = page)
    }

    /**
     * Builds a fresh source on the same api, because a PagingSource cannot load again once it has
     * been invalidated.
     */
    fun copy() = PaymentHistoryDataSource(api)
}

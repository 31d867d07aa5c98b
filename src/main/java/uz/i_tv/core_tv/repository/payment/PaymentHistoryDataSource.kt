/*
 * Loads payment history pages for a paging source; each page request goes through the inherited
 * handle block, whose value becomes the LoadResult.
 */
package uz.i_tv.core_tv.repository.payment

import app.network.api.PaymentApi
import uz.i_tv.core_tv.core.paging.BasePagingDataSource
import uz.i_tv.core_tv.model.payments.PaymentHistoryDataModel

class PaymentHistoryDataSource(private val api: PaymentApi) : BasePagingDataSource<PaymentHistoryDataModel>() {
    fun newInstance() = PaymentHistoryDataSource(api)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PaymentHistoryDataModel> = handle {
        // A null key marks the first load, so paging starts at page 1.
        api.getPaymentHistory(params.loadSize, params.key ?: 1)
    }
}

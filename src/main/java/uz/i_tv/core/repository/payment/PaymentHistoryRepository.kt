package uz.i_tv.core.repository.payment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.api.PaymentsApi
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.payments.PaymentHistoryDataModel

class PaymentHistoryRepository(private val paymentsApi: PaymentsApi) {

    suspend fun getPaymentHistory(itemsPerPage: Int, page: Int): Flow<Result<ResponseBaseModel<List<PaymentHistoryDataModel>>>> {
        return flow {
            emit(Result.Loading)
            // Runs on each collection, right after Loading. Nothing here catches an exception from
            // this call, so it reaches the collector.
            val response = paymentsApi.getPaymentHistory(itemsPerPage, page)
            emit(Result.Success(response.body()!!))
        }
    }

}

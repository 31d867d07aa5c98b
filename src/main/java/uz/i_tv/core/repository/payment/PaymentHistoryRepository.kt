package uz.i_tv.core.repository.payment

import kotlinx.coroutines.flow.Flow
import app.api.PaymentsApi
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.payments.PaymentHistoryDataModel

class PaymentHistoryRepository(private val paymentsApi: PaymentsApi) : BaseRepo() {

    // BaseRepo's handleX emits Loading, then the whole body as Success, or an Error for an error
    // status, a missing body or a failed call.
    suspend fun getPaymentHistory(itemsPerPage: Int, page: Int): Flow<Result<ResponseBaseModel<List<PaymentHistoryDataModel>>>> =
        handleX { paymentsApi.getPaymentHistory(itemsPerPage, page) }

}

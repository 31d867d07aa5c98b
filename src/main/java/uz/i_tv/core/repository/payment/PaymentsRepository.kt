/*
 * Exposes the payments API as flows: each method forwards one PaymentsApi call through the
 * inherited handle wrapper and returns a Flow of Result for the caller to collect.
 */
package uz.i_tv.core.repository.payment

import app.api.PaymentsApi
import kotlinx.coroutines.flow.Flow
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.payments.FastPayBodyModel
import uz.i_tv.core.model.payments.FastPayUrlDataModel
import uz.i_tv.core.model.payments.ServicePaymentsDataModel

class PaymentsRepository(
    private val paymentsApi: PaymentsApi,
) : BaseRepo() {

    /**
     * Sends the body as given, and the result carries the FastPayUrlDataModel.
     */
    suspend fun fastPay(model: FastPayBodyModel): Flow<Result<FastPayUrlDataModel>> =
        handle { paymentsApi.fastPay(model) }

    suspend fun getPaymentsServices(): Flow<Result<List<ServicePaymentsDataModel>>> =
        handle { paymentsApi.getServices() }
}

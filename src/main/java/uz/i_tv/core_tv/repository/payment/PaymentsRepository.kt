/*
 * Gives coroutine callers one suspend method per payment API call: services, card checkout and its
 * confirmation, saved cards, and fast pay. Each call is wrapped in a BaseRepo helper, so callers
 * get the helper's result type instead of the raw API response.
 */
package uz.i_tv.core_tv.repository.payment

import uz.i_tv.core_tv.model.payments.CardCheckOutBodyModel
import uz.i_tv.core_tv.model.payments.CardCheckOutConfirmBodyModel
import app.network.api.PaymentApi
import uz.i_tv.core_tv.core.repo.BaseRepo
import uz.i_tv.core_tv.model.payments.FastPayBodyModel

class PaymentsRepository(private val paymentsApi: PaymentApi) : BaseRepo() {
    /**
     * The result type is inferred from handle and the API return type, so changing either changes
     * what callers receive.
     */
    suspend fun getPaymentsServices() = handle {
        paymentsApi.getPaymentsServices()
    }

    suspend fun cardCheckOut(body: CardCheckOutBodyModel) = handle {
        paymentsApi.cardCheckOut(body)
    }

    // Keeps the whole response model instead of only its data
    suspend fun cardCheckOutConfirm(body: CardCheckOutConfirmBodyModel) = handleX {
        paymentsApi.cardCheckOutConfirm(body)
    }

    suspend fun getCreditCardsList() = handle {
        paymentsApi.getCreditCardsList()
    }

    /**
     * The body is forwarded unchanged; any checks on it happen outside this method.
     */
    suspend fun fastPay(fastPayBody: FastPayBodyModel) = handle {
        paymentsApi.fastPay(fastPayBody)
    }
}

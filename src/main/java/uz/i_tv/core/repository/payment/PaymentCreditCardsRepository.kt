/*
 * Wraps each saved-card call on the payments api into a suspend function that returns a Flow of
 * Result, with one method per endpoint. All methods except cardCheckOutConfirm go through the base
 * repository's handle, and that one uses handleX. The repository keeps no state of its own beyond
 * the api. Any order between adding, confirming, checking out and deleting a card is left to
 * callers and the server.
 */
package uz.i_tv.core.repository.payment

import kotlinx.coroutines.flow.Flow
import app.api.PaymentsApi
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.my_cards.AddCreditCardBodyModel
import uz.i_tv.core.model.my_cards.AddCreditCardDataModel
import uz.i_tv.core.model.my_cards.CardCheckOutBodyModel
import uz.i_tv.core.model.my_cards.CardCheckOutConfirmBodyModel
import uz.i_tv.core.model.my_cards.CheckOutCardDataModel
import uz.i_tv.core.model.my_cards.ConfirmCreditCardBodyModel
import uz.i_tv.core.model.my_cards.ConfirmCreditCardDataModel
import uz.i_tv.core.model.my_cards.CreditCardDataModel
import uz.i_tv.core.model.my_cards.DeleteCardBodyModel
import uz.i_tv.core.model.my_cards.DeleteCardDataModel
import uz.i_tv.core.model.my_cards.GlobalCardDataModel

class PaymentCreditCardsRepository(private val paymentsApi: PaymentsApi) : BaseRepo() {
    /**
     * Takes no body, unlike addLocalCard, so the api call carries no card details from the caller.
     */
    suspend fun addGlobalCard(): Flow<Result<GlobalCardDataModel>> = handle {
        paymentsApi.addGlobalCard()
    }

    suspend fun addLocalCard(model: AddCreditCardBodyModel): Flow<Result<AddCreditCardDataModel>> = handle {
        paymentsApi.addLocalCard(model)
    }

    suspend fun cardCheckOut(model: CardCheckOutBodyModel): Flow<Result<CheckOutCardDataModel>> = handle {
        paymentsApi.cardCheckOut(model)
    }

    // Emits the whole response body rather than only its data
    suspend fun cardCheckOutConfirm(model: CardCheckOutConfirmBodyModel): Flow<Result<ResponseBaseModel<Any>>> = handleX {
        // Because this uses handleX rather than handle, callers read the result's fields from the
        // ResponseBaseModel themselves.
        paymentsApi.cardCheckOutConfirm(model)
    }

    suspend fun confirmCreditCard(model: ConfirmCreditCardBodyModel): Flow<Result<ConfirmCreditCardDataModel>> = handle {
        paymentsApi.confirmCreditCard(model)
    }

    suspend fun deleteCard(model: DeleteCardBodyModel): Flow<Result<DeleteCardDataModel>> = handle {
        paymentsApi.deleteCard(model)
    }

    /**
     * Passes no page or limit, so the whole card list arrives as a single Result.
     */
    suspend fun getCreditCardsList(): Flow<Result<List<CreditCardDataModel>>> = handle { paymentsApi.getCreditCardsList() }
}

/*
 * Declares a view model that holds the card repository and a private card-data holder, but exposes
 * no methods or observable state.
 */
package uz.i_tv.player.ui.profile.mycards

import androidx.lifecycle.MutableLiveData
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.my_cards.GlobalCardDataModel
import uz.i_tv.core.repository.payment.PaymentCreditCardsRepository

class CardListVM(
    private val repository: PaymentCreditCardsRepository,
): BaseViewModel() {

    private val globalCardData = MutableLiveData<GlobalCardDataModel>()
}

/*
 * Gives Koin CardListVM instances built on the PaymentCreditCardsRepository from the calling
 * scope. The add, confirm and my-cards view-model factories resolve the same repository type.
 */
package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.payment.PaymentCreditCardsRepository
import uz.i_tv.player.ui.profile.mycards.CardListVM

object CardListVMFactory :
    Function2<Scope, ParametersHolder, CardListVM> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CardListVM = CardListVM(
        scope.get<PaymentCreditCardsRepository>()
    )
}

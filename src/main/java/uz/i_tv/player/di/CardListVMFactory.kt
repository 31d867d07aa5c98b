package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core.repository.payment.PaymentCreditCardsRepository
import uz.i_tv.player.ui.profile.mycards.CardListVM

object CardListVMFactory :
    Function2<Scope, a_2, CardListVM> {
    /**
     * Needs only PaymentCreditCardsRepository; get throws if it isn't registered.
     */
    override fun invoke(
        scope: Scope,
        params: a_2
    ): CardListVM = CardListVM(
        scope.get<PaymentCreditCardsRepository>()
    )
}

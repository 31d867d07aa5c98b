package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core.repository.payment.PaymentCreditCardsRepository
import uz.i_tv.player.ui.profile.mycards.ConfirmCreditCardVM

object ConfirmCreditCardVMFactory :
    Function2<Scope, a_2, ConfirmCreditCardVM> {
    /**
     * Resolves PaymentCreditCardsRepository from the given scope each time a ConfirmCreditCardVM
     * is created.
     */
    override fun invoke(
        scope: Scope,
        params: a_2
    ): ConfirmCreditCardVM = ConfirmCreditCardVM(
        scope.get<PaymentCreditCardsRepository>()
    )
}

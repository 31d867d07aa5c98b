/*
 * Koin definition for ConfirmCreditCardVM that resolves a PaymentCreditCardsRepository from the
 * scope. Each call of invoke builds a new view-model, and the parameters holder is ignored.
 */
package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.payment.PaymentCreditCardsRepository
import uz.i_tv.player.ui.profile.mycards.ConfirmCreditCardVM

object ConfirmCreditCardVMFactory :
    Function2<Scope, ParametersHolder, ConfirmCreditCardVM> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ConfirmCreditCardVM = ConfirmCreditCardVM(
        scope.get<PaymentCreditCardsRepository>()
    )
}

/*
 * Koin definition that builds AddCreditCardsVM from the PaymentCreditCardsRepository found in the
 * calling scope. The parameters holder is never read, so callers cannot pass constructor arguments
 * this way.
 */
package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.payment.PaymentCreditCardsRepository
import uz.i_tv.player.ui.profile.mycards.AddCreditCardsVM

object AddCreditCardsVMFactory :
    Function2<Scope, ParametersHolder, AddCreditCardsVM> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AddCreditCardsVM = AddCreditCardsVM(
        scope.get<PaymentCreditCardsRepository>()
    )
}

/*
 * Builds MyCardsVM from a payment card repository and a subscription repository, both resolved
 * from the Koin scope.
 */
package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.SubscribeRepository
import uz.i_tv.core.repository.payment.PaymentCreditCardsRepository
import uz.i_tv.player.ui.profile.mycards.MyCardsVM

object MyCardsVMFactory :
    Function2<Scope, ParametersHolder, MyCardsVM> {
    /**
     * The argument order follows MyCardsVM's constructor: card repository first, subscription
     * repository second.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): MyCardsVM = MyCardsVM(
        scope.get<PaymentCreditCardsRepository>(),
        scope.get<SubscribeRepository>()
    )
}

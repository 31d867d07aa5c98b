package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core.repository.payment.PaymentCreditCardsRepository
import uz.i_tv.player.ui.profile.mycards.AddCreditCardsVM

object AddCreditCardsVMFactory :
    Function2<Scope, a_2, AddCreditCardsVM> {
    /**
     * The other card factories resolve the same PaymentCreditCardsRepository type from their
     * scope.
     */
    override fun invoke(
        scope: Scope,
        params: a_2
    ): AddCreditCardsVM = AddCreditCardsVM(
        scope.get<PaymentCreditCardsRepository>()
    )
}

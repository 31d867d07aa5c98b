/*
 * Supplies a fresh EnterPaySumDialog to Koin on each call; it needs nothing from the scope or the
 * parameters.
 */
package uz.i_tv.player.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.player.ui.profile.pay_systems.EnterPaySumDialog

object EnterPaySumDialogFactory : Function2<Scope, ParametersHolder, EnterPaySumDialog> {
    override fun invoke(s: Scope, p: ParametersHolder): EnterPaySumDialog {
        return EnterPaySumDialog()
    }
}

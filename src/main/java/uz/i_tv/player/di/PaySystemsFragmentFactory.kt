/*
 * Hands Koin a new PaySystemsFragment per call, created without arguments, so the scope and
 * parameters play no part.
 */
package uz.i_tv.player.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.player.ui.profile.pay_systems.PaySystemsFragment

object PaySystemsFragmentFactory : Function2<Scope, ParametersHolder, PaySystemsFragment> {
    override fun invoke(s: Scope, p: ParametersHolder): PaySystemsFragment {
        return PaySystemsFragment()
    }
}

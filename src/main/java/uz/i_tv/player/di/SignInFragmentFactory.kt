/*
 * Supplies Koin with a new SignInFragment per call, built from its no-argument constructor without
 * reading the scope.
 */
package uz.i_tv.player.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.player.ui.auth.SignInFragment

object SignInFragmentFactory : Function2<Scope, ParametersHolder, SignInFragment> {
    override fun invoke(s: Scope, p: ParametersHolder): SignInFragment {
        return SignInFragment()
    }
}

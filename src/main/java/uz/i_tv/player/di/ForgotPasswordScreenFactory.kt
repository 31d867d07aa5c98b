/*
 * Returns a newly constructed ForgotPasswordScreen each time Koin invokes it; the scope and
 * ParametersHolder arguments are unused.
 */
package uz.i_tv.player.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.player.ui.auth.reset_password.ForgotPasswordScreen

object ForgotPasswordScreenFactory : Function2<Scope, ParametersHolder, ForgotPasswordScreen> {
    override fun invoke(s: Scope, p: ParametersHolder): ForgotPasswordScreen {
        return ForgotPasswordScreen()
    }
}

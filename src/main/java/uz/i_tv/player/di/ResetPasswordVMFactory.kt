/*
 * Builds ResetPasswordVM for Koin by resolving a ForgotPasswordRepo from the calling scope. The
 * parameters holder is unused, so nothing call-specific reaches the view-model.
 */
package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.user.ForgotPasswordRepo
import uz.i_tv.player.ui.auth.reset_password.ResetPasswordVM

object ResetPasswordVMFactory :
    Function2<Scope, ParametersHolder, ResetPasswordVM> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ResetPasswordVM = ResetPasswordVM(
        scope.get<ForgotPasswordRepo>()
    )
}

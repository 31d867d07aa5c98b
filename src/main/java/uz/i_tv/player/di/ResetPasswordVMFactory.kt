package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core.repository.user.ForgotPasswordRepo
import uz.i_tv.player.ui.auth.reset_password.ResetPasswordVM

object ResetPasswordVMFactory :
    Function2<Scope, a_2, ResetPasswordVM> {
    /**
     * Creates a new ResetPasswordVM each call, resolving ForgotPasswordRepo from the given scope.
     */
    override fun invoke(
        scope: Scope,
        params: a_2
    ): ResetPasswordVM = ResetPasswordVM(
        scope.get<ForgotPasswordRepo>()
    )
}

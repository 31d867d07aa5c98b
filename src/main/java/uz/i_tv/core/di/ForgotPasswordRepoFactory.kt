/*
 * Gives Koin a ForgotPasswordRepo built from one scope-resolved dependency, so any values passed
 * at lookup time are dropped.
 */
package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.user.ForgotPasswordRepo

internal object ForgotPasswordRepoFactory : Function2<Scope, ParametersHolder, ForgotPasswordRepo> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ForgotPasswordRepo = ForgotPasswordRepo(
        scope.get()
    )
}

package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core.repository.user.ForgotPasswordRepo

internal object CoreNetworkModulesRepositoryModule1_23 : Function2<Scope, a_2, ForgotPasswordRepo> {
    /**
     * The api is resolved by the constructor's declared type, without any qualifier.
     */
    override fun invoke(scope: Scope, parameters: a_2): ForgotPasswordRepo = ForgotPasswordRepo(
        scope.get()
    )
}

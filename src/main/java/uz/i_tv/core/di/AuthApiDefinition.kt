/*
 * Koin factory that builds AuthApi from the scope's Retrofit through
 * CoreNetworkModules.provideAuthApi and ignores the lookup parameters.
 */
package uz.i_tv.core.di

import app.api.AuthApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder

internal object AuthApiDefinition : Function2<Scope, ParametersHolder, AuthApi> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): AuthApi =
        CoreNetworkModules.provideAuthApi(retrofit = scope.get<Retrofit>())
}

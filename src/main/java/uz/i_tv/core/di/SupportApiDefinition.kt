/*
 * Builds SupportApi for Koin from the scope's Retrofit via CoreNetworkModules.provideSupportApi,
 * without reading lookup parameters.
 */
package uz.i_tv.core.di

import app.api.SupportApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder

internal object SupportApiDefinition : Function2<Scope, ParametersHolder, SupportApi> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): SupportApi =
        CoreNetworkModules.provideSupportApi(retrofit = scope.get<Retrofit>())
}

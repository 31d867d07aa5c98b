/*
 * Koin factory that builds OrderApi by passing the scope's Retrofit to
 * CoreNetworkModules.provideOrderApi, ignoring parameters.
 */
package uz.i_tv.core.di

import app.api.OrderApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder

internal object OrderApiDefinition : Function2<Scope, ParametersHolder, OrderApi> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): OrderApi =
        CoreNetworkModules.provideOrderApi(retrofit = scope.get<Retrofit>())
}

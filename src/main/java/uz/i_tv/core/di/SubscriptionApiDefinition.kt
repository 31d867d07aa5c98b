/*
 * Koin factory for SubscriptionApi that resolves Retrofit from the scope and passes it to
 * CoreNetworkModules.provideSubscriptionApi.
 */
package uz.i_tv.core.di

import app.api.SubscriptionApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder

internal object SubscriptionApiDefinition : Function2<Scope, ParametersHolder, SubscriptionApi> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): SubscriptionApi =
        CoreNetworkModules.provideSubscriptionApi(retrofit = scope.get<Retrofit>())
}

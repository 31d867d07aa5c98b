package uz.i_tv.core.di

import app.api.SubscriptionApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder as a_2

internal object SubscriptionApiDefinition : Function2<Scope, a_2, SubscriptionApi> {
    override fun invoke(scope: Scope, parameter: a_2): SubscriptionApi =
        CoreNetworkModules.provideSubscriptionApi(retrofit = scope.get<Retrofit>())
}

package uz.i_tv.core.di

import app.api.OrderApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder as a_2

internal object OrderApiDefinition : Function2<Scope, a_2, OrderApi> {
    override fun invoke(scope: Scope, parameter: a_2): OrderApi =
        CoreNetworkModules.provideOrderApi(retrofit = scope.get<Retrofit>())
}

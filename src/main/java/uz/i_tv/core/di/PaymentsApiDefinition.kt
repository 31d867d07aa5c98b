package uz.i_tv.core.di

import app.api.PaymentsApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder as a_2

internal object PaymentsApiDefinition : Function2<Scope, a_2, PaymentsApi> {
    override fun invoke(scope: Scope, parameter: a_2): PaymentsApi =
        CoreNetworkModules.providePaymentsApi(retrofit = scope.get<Retrofit>())
}

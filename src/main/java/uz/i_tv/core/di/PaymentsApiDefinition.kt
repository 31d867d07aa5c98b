/*
 * Koin factory that derives PaymentsApi from the Retrofit in the scope, using
 * CoreNetworkModules.providePaymentsApi. Lookup parameters go unused.
 */
package uz.i_tv.core.di

import app.api.PaymentsApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder

internal object PaymentsApiDefinition : Function2<Scope, ParametersHolder, PaymentsApi> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): PaymentsApi =
        CoreNetworkModules.providePaymentsApi(retrofit = scope.get<Retrofit>())
}

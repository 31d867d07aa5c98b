/*
 * Builds CouponsApi for Koin by passing the scope's Retrofit to
 * CoreNetworkModules.provideCouponsApi. The parameters argument goes unused.
 */
package uz.i_tv.core.di

import app.api.CouponsApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder

internal object CouponsApiDefinition : Function2<Scope, ParametersHolder, CouponsApi> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): CouponsApi =
        CoreNetworkModules.provideCouponsApi(retrofit = scope.get<Retrofit>())
}

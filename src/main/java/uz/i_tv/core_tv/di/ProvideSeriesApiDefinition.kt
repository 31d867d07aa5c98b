/*
 * Koin definition that builds SeriesApi by passing CoreNetworkModules.provideSeriesApi a retrofit
 * argument resolved from the scope.
 */
package uz.i_tv.core_tv.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.network.api.SeriesApi

internal object ProvideSeriesApiDefinition : Function2<Scope, ParametersHolder, SeriesApi> {
    /**
     * Only p1 is used; p2 is never read.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): SeriesApi = CoreNetworkModules.provideSeriesApi(
        retrofit = p1.get()
    )
}

/*
 * Koin definition that builds BuyMovieApi by passing CoreNetworkModules.provideBuyMovieApi a
 * retrofit argument resolved from the scope.
 */
package uz.i_tv.core_tv.di

import app.network.api.BuyMovieApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideBuyMovieApiDefinition : Function2<Scope, ParametersHolder, BuyMovieApi> {
    /**
     * Only p1 is used; p2 is never read.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): BuyMovieApi = CoreNetworkModules.provideBuyMovieApi(
        retrofit = p1.get()
    )
}

/*
 * Koin definition that builds CatalogueApi by passing CoreNetworkModules.provideCatalogueApi a
 * retrofit argument resolved from the scope.
 */
package uz.i_tv.core_tv.di

import app.network.api.CatalogueApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideCatalogueApiDefinition : Function2<Scope, ParametersHolder, CatalogueApi> {
    /**
     * Only p1 is used; p2 is never read.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): CatalogueApi = CoreNetworkModules.provideCatalogueApi(
        retrofit = p1.get()
    )
}

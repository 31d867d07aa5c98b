/*
 * Creates a CatalogueRepository on each call by fetching the CatalogueApi from the Koin scope; the
 * lookup fails if no CatalogueApi definition is registered.
 */
package uz.i_tv.core_tv.di

import app.network.api.CatalogueApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core_tv.repository.CatalogueRepository

internal object CatalogueRepositoryFactory : (Scope, ParametersHolder) -> CatalogueRepository {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): CatalogueRepository {
        return CatalogueRepository(
            scope.get<CatalogueApi>(),
        )
    }
}

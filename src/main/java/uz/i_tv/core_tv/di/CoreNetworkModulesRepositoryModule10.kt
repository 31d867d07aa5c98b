package uz.i_tv.core_tv.di

import app.network.api.CatalogueApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core_tv.repository.CatalogueRepository

/**
 * Koin definition that builds CatalogueRepository from the scope and ignores the second argument.
 */
internal object CoreNetworkModulesRepositoryModule10 : (Scope, a_2) -> CatalogueRepository {
    override fun invoke(
        scope: Scope,
        it: a_2
    ): CatalogueRepository {
        return CatalogueRepository(
            scope.get<CatalogueApi>(),
        )
    }
}

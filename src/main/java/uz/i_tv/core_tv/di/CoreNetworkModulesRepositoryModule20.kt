package uz.i_tv.core_tv.di

import app.network.api.CategoriesApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core_tv.repository.CategoriesRepository

/**
 * CategoriesRepository needs CategoriesApi registered in this scope; the second argument stays
 * unused.
 */
internal object CoreNetworkModulesRepositoryModule20 : (Scope, a_2) -> CategoriesRepository {
    override fun invoke(
        scope: Scope,
        it: a_2
    ): CategoriesRepository {
        return CategoriesRepository(
            scope.get<CategoriesApi>()
        )
    }
}

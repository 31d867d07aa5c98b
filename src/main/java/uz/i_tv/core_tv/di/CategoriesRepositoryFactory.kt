/*
 * Resolves CategoriesApi from the supplied Koin scope and hands it to a new CategoriesRepository,
 * so the repository uses whatever instance that definition provides.
 */
package uz.i_tv.core_tv.di

import app.network.api.CategoriesApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core_tv.repository.CategoriesRepository

internal object CategoriesRepositoryFactory : (Scope, ParametersHolder) -> CategoriesRepository {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): CategoriesRepository {
        return CategoriesRepository(
            scope.get<CategoriesApi>()
        )
    }
}

/*
 * Builds a CategoriesRepository from two scope lookups, each resolved by the type its constructor
 * position expects; parameters stay unused.
 */
package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.CategoriesRepository

internal object CategoriesRepositoryFactory : Function2<Scope, ParametersHolder, CategoriesRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CategoriesRepository = CategoriesRepository(scope.get(), scope.get())
}

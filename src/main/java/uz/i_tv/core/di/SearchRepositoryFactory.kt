/*
 * Supplies a SearchRepository whose only dependency Koin resolves by type from the scope; the
 * ParametersHolder stays unused.
 */
package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.search.SearchRepository

internal object SearchRepositoryFactory : Function2<Scope, ParametersHolder, SearchRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchRepository = SearchRepository(scope.get())
}

/*
 * Turns the scope's SearchApi into a new SearchRepo each time Koin invokes this definition
 * function.
 */
package uz.i_tv.core_tv.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.network.api.SearchApi
import uz.i_tv.core_tv.repository.search.SearchRepo

internal object SearchRepoFactory : (Scope, ParametersHolder) -> SearchRepo {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SearchRepo {
        return SearchRepo(
            scope.get<SearchApi>()
        )
    }
}

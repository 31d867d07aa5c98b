package uz.i_tv.core_tv.di

import org.koin.core.scope.Scope
import se.a_2
import search.SearchApi
import uz.i_tv.core_tv.repository.search.SearchRepo

/**
 * SearchApi comes from the scope; the passed parameters are never consulted here.
 */
internal object CoreNetworkModulesRepositoryModule16 : (Scope, a_2) -> SearchRepo {
    override fun invoke(
        scope: Scope,
        it: a_2
    ): SearchRepo {
        return SearchRepo(
            scope.get<SearchApi>()
        )
    }
}

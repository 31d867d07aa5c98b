package uz.i_tv.core_tv.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import app.network.api.SearchApi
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

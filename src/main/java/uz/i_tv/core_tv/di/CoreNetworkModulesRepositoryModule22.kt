package uz.i_tv.core_tv.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import app.network.api.SearchApi
import uz.i_tv.core_tv.repository.search.SearchByModuleDataSource

/**
 * Shares SearchApi with SearchRepo's definition; the second argument is ignored here.
 */
internal object CoreNetworkModulesRepositoryModule22 : (Scope, a_2) -> SearchByModuleDataSource {
    override fun invoke(
        scope: Scope,
        it: a_2
    ): SearchByModuleDataSource {
        return SearchByModuleDataSource(
            scope.get<SearchApi>()
        )
    }
}

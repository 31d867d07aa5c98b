/*
 * Koin calls this with a scope and parameters, and every invoke builds a new
 * SearchByModuleDataSource.
 */
package uz.i_tv.core_tv.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.network.api.SearchApi
import uz.i_tv.core_tv.repository.search.SearchByModuleDataSource

/**
 * Shares SearchApi with SearchRepo's definition; the second argument is ignored here.
 */
internal object SearchByModuleDataSourceFactory : (Scope, ParametersHolder) -> SearchByModuleDataSource {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SearchByModuleDataSource {
        // scope.get throws if SearchApi has no definition, so the failure shows up here.
        return SearchByModuleDataSource(
            scope.get<SearchApi>()
        )
    }
}

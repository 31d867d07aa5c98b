package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.search.SearchByModuleDataSource

internal object SearchByModuleDataSourceFactory : Function2<Scope, ParametersHolder, SearchByModuleDataSource> {
    /**
     * The api comes from the scope, and the ParametersHolder argument goes unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchByModuleDataSource =
        SearchByModuleDataSource(scope.get())
}

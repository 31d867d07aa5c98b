package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core.repository.search.SearchByModuleDataSource

internal object CoreNetworkModulesRepositoryModule1_26 : Function2<Scope, a_2, SearchByModuleDataSource> {
    /**
     * The api comes from the scope, and the a_2 argument goes unused.
     */
    override fun invoke(scope: Scope, parameters: a_2): SearchByModuleDataSource =
        SearchByModuleDataSource(scope.get())
}

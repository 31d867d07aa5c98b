package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core.repository.search.SearchAllDataSource

internal object CoreNetworkModulesRepositoryModule1_27 : Function2<Scope, a_2, SearchAllDataSource> {
    /**
     * Resolution is by type only, so any qualified api definition is skipped.
     */
    override fun invoke(scope: Scope, parameters: a_2): SearchAllDataSource =
        SearchAllDataSource(scope.get())
}

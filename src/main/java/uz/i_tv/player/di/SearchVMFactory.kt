/*
 * Builds SearchVM from a search repository and two search data sources, one per module and one for
 * all results. All three are resolved from the Koin scope.
 */
package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.search.SearchAllDataSource
import uz.i_tv.core.repository.search.SearchByModuleDataSource
import uz.i_tv.core.repository.search.SearchRepository
import uz.i_tv.player.ui.nav_search.SearchVM

object SearchVMFactory :
    Function2<Scope, ParametersHolder, SearchVM> {
    /**
     * The order is positional: repository first, then the by-module data source, then the
     * all-results data source.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SearchVM = SearchVM(
        scope.get<SearchRepository>(),
        scope.get<SearchByModuleDataSource>(),
        scope.get<SearchAllDataSource>()
    )
}

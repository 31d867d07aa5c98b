/*
 * Returns a new SearchScreen each time Koin calls it, built with no arguments from the scope or
 * parameters.
 */
package uz.i_tv.player.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.player.ui.nav_search.SearchScreen

object SearchScreenFactory : Function2<Scope, ParametersHolder, SearchScreen> {
    override fun invoke(s: Scope, p: ParametersHolder): SearchScreen {
        return SearchScreen()
    }
}

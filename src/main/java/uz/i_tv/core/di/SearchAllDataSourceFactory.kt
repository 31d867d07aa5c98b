/*
 * Creates a SearchAllDataSource for Koin, resolving its single constructor argument from the scope
 * and ignoring any supplied parameters.
 */
package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.search.SearchAllDataSource

internal object SearchAllDataSourceFactory : Function2<Scope, ParametersHolder, SearchAllDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchAllDataSource =
        SearchAllDataSource(scope.get())
}

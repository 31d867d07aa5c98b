/*
 * Builds HistoryMoviesDataSource objects for Koin by resolving their one constructor dependency
 * from the given scope.
 */
package uz.i_tv.core_tv.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HistoryMoviesDataSourceFactory : Function2<Scope, ParametersHolder, uz.i_tv.core_tv.repository.library.HistoryMoviesDataSource> {
    /**
     * The argument type comes from the constructor parameter, and a missing registration makes
     * Koin throw here.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): uz.i_tv.core_tv.repository.library.HistoryMoviesDataSource = uz.i_tv.core_tv.repository.library.HistoryMoviesDataSource(
        p1.get(),
    )
}

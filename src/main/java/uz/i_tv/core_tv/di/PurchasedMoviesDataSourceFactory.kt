/*
 * Builds PurchasedMoviesDataSource objects for Koin, pulling their single constructor dependency
 * from the given scope.
 */
package uz.i_tv.core_tv.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PurchasedMoviesDataSourceFactory : Function2<Scope, ParametersHolder, uz.i_tv.core_tv.repository.library.PurchasedMoviesDataSource> {
    /**
     * Every invocation resolves the argument by its inferred type and creates a new instance
     * around it.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): uz.i_tv.core_tv.repository.library.PurchasedMoviesDataSource = uz.i_tv.core_tv.repository.library.PurchasedMoviesDataSource(
        p1.get(),
    )
}

/*
 * Creates ViewedMoviesDataSource instances for Koin from the single dependency resolved through
 * the given scope.
 */
package uz.i_tv.core_tv.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewedMoviesDataSourceFactory : Function2<Scope, ParametersHolder, uz.i_tv.core_tv.repository.library.ViewedMoviesDataSource> {
    /**
     * The constructor's parameter type decides what Koin looks up, and a missing registration
     * makes this call throw.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): uz.i_tv.core_tv.repository.library.ViewedMoviesDataSource = uz.i_tv.core_tv.repository.library.ViewedMoviesDataSource(
        p1.get(),
    )
}

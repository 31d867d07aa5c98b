/*
 * Koin definition function that produces LikedMoviesDataSource instances from the scope it
 * receives.
 */
package uz.i_tv.core_tv.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LikedMoviesDataSourceFactory : Function2<Scope, ParametersHolder, uz.i_tv.core_tv.repository.library.LikedMoviesDataSource> {
    /**
     * Each call resolves the one constructor dependency by its inferred type, so the result
     * depends on what that scope holds.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): uz.i_tv.core_tv.repository.library.LikedMoviesDataSource = uz.i_tv.core_tv.repository.library.LikedMoviesDataSource(
        p1.get(),
    )
}

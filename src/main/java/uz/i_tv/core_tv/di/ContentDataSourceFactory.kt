/*
 * Koin definition that creates a ContentDataSource, filling its constructor from the scope passed
 * in.
 */
package uz.i_tv.core_tv.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContentDataSourceFactory : Function2<Scope, ParametersHolder, uz.i_tv.core_tv.repository.ContentDataSource> {
    /**
     * Resolution of the argument happens at call time, so that dependency must be registered
     * before this runs.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): uz.i_tv.core_tv.repository.ContentDataSource = uz.i_tv.core_tv.repository.ContentDataSource(
        p1.get(),
    )
}

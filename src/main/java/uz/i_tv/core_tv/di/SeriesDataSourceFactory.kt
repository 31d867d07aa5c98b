/*
 * Koin definition function that builds a SeriesDataSource, resolving its constructor argument from
 * the scope.
 */
package uz.i_tv.core_tv.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.core_tv.repository.series.SeriesDataSource

internal object SeriesDataSourceFactory : Function2<Scope, ParametersHolder, SeriesDataSource> {
    /**
     * The dependency is fetched by inferred type at call time and must already have a definition.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): SeriesDataSource = SeriesDataSource(
        p1.get(),
    )
}

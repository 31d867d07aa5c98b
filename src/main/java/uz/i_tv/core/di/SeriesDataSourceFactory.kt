/*
 * Builds a SeriesDataSource from one scope-resolved dependency; values passed through the
 * ParametersHolder never reach its constructor.
 */
package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.series.SeriesDataSource

internal object SeriesDataSourceFactory : Function2<Scope, ParametersHolder, SeriesDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SeriesDataSource = SeriesDataSource(scope.get())
}

/*
 * Creates a SeriesRepository by fetching its one argument from the Koin scope by inferred type;
 * parameters are ignored.
 */
package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.series.SeriesRepository

internal object SeriesRepositoryFactory : Function2<Scope, ParametersHolder, SeriesRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SeriesRepository = SeriesRepository(scope.get())
}

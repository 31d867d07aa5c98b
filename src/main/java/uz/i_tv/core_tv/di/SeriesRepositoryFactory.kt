/*
 * Koin definition that looks up SeriesApi in the supplied scope and returns a SeriesRepository
 * built with it on each call.
 */
package uz.i_tv.core_tv.di

import app.network.api.SeriesApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core_tv.repository.series.SeriesRepository

internal object SeriesRepositoryFactory : (Scope, ParametersHolder) -> SeriesRepository {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SeriesRepository {
        return SeriesRepository(
            scope.get<SeriesApi>(),
        )
    }
}

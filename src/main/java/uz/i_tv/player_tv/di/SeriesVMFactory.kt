/*
 * Creates a SeriesVM for Koin, resolving the series repository and the series data source from the
 * calling scope and passing them in constructor order.
 */
package uz.i_tv.player_tv.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core_tv.repository.series.SeriesDataSource
import uz.i_tv.core_tv.repository.series.SeriesRepository
import uz.i_tv.player_tv.ui.content.series.SeriesVM

internal object SeriesVMFactory : (Scope, ParametersHolder) -> SeriesVM {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder,
  ): SeriesVM = SeriesVM(
    scope.get<SeriesRepository>(),
    scope.get<SeriesDataSource>()
  )
}

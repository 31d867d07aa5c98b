/*
 * Builds an ItemSeriesVM for Koin from four dependencies found in the calling scope: the series
 * and library repositories, the details repository and the series data source.
 */
package uz.i_tv.player.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.core.repository.DetailsRepository
import uz.i_tv.core.repository.LibraryRepository
import uz.i_tv.core.repository.series.SeriesDataSource
import uz.i_tv.core.repository.series.SeriesRepository
import uz.i_tv.player.ui.details.series.ItemSeriesVM

object ItemSeriesVMFactory : Function2<Scope, ParametersHolder, ItemSeriesVM> {
    override fun invoke(s: Scope, p: ParametersHolder): ItemSeriesVM {
        // The order here must match the constructor's parameter order.
        return ItemSeriesVM(
            s.get<SeriesRepository>(),
            s.get<LibraryRepository>(),
            s.get<DetailsRepository>(),
            s.get<SeriesDataSource>(),
        )
    }
}

/*
 * Builds a SeasonsPlayerVM for Koin from the scope's series repository, library repository and
 * series data source.
 */
package uz.i_tv.player.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.core.repository.LibraryRepository
import uz.i_tv.core.repository.series.SeriesDataSource
import uz.i_tv.core.repository.series.SeriesRepository
import uz.i_tv.player.player.serials.SeasonsPlayerVM

object SeasonsPlayerVMFactory : Function2<Scope, ParametersHolder, SeasonsPlayerVM> {
    override fun invoke(s: Scope, p: ParametersHolder): SeasonsPlayerVM {
        // These are the same dependencies as ItemSeriesVM minus the DetailsRepository; the
        // ParametersHolder is not read.
        return SeasonsPlayerVM(
            s.get<SeriesRepository>(),
            s.get<LibraryRepository>(),
            s.get<SeriesDataSource>(),
        )
    }
}

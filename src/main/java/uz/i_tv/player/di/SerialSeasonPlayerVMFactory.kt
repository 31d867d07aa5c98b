/*
 * Builds a SerialSeasonPlayerVM for Koin from the series and library repositories held in the
 * scope.
 */
package uz.i_tv.player.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.core.repository.LibraryRepository
import uz.i_tv.core.repository.series.SeriesRepository
import uz.i_tv.player.player.serials.SerialSeasonPlayerVM

object SerialSeasonPlayerVMFactory : Function2<Scope, ParametersHolder, SerialSeasonPlayerVM> {
    override fun invoke(s: Scope, p: ParametersHolder): SerialSeasonPlayerVM {
        // Unlike SeasonsPlayerVM, no SeriesDataSource is passed; the arguments follow constructor
        // order.
        return SerialSeasonPlayerVM(
            s.get<SeriesRepository>(),
            s.get<LibraryRepository>(),
        )
    }
}

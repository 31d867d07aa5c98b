/*
 * Produces a SeriesListVM for Koin using the SeriesRepository and LibraryRepository resolved from
 * the scope; each invocation constructs a separate instance and ignores the parameters.
 */
package uz.i_tv.player.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.core.repository.LibraryRepository
import uz.i_tv.core.repository.series.SeriesRepository
import uz.i_tv.player.ui.details.series.SeriesListVM

object SeriesListVMFactory : Function2<Scope, ParametersHolder, SeriesListVM> {
    override fun invoke(s: Scope, p: ParametersHolder): SeriesListVM {
        return SeriesListVM(
            s.get<SeriesRepository>(),
            s.get<LibraryRepository>()
        )
    }
}

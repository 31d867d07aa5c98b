/*
 * Koin definition that builds LibraryVM from four dependencies resolved from the scope, and
 * ignores the parameters holder.
 */
package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.DetailsRepository
import uz.i_tv.core.repository.LibraryRepository
import uz.i_tv.core.repository.library.LikedMoviesDataSource
import uz.i_tv.core.repository.library.PurchasedMoviesDataSource
import uz.i_tv.player.ui.library.LibraryVM

object LibraryVMFactory :
    Function2<Scope, ParametersHolder, LibraryVM> {
    /**
     * Arguments are passed by position, so their order must match LibraryVM's constructor: library
     * repository, details repository, then the liked and purchased movie data sources.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): LibraryVM = LibraryVM(
        scope.get<LibraryRepository>(),
        scope.get<DetailsRepository>(),
        scope.get<LikedMoviesDataSource>(),
        scope.get<PurchasedMoviesDataSource>()
    )
}

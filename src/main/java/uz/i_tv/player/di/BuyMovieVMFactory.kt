/*
 * Koin definition that builds a BuyMovieVM around the BuyMovieRepository taken from the scope.
 */
package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.BuyMovieRepository
import uz.i_tv.player.ui.details.buy_movie.BuyMovieVM

object BuyMovieVMFactory :
    Function2<Scope, ParametersHolder, BuyMovieVM> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): BuyMovieVM {
        // Koin throws here if no BuyMovieRepository definition can be reached from this scope.
        return BuyMovieVM(
            scope.get<BuyMovieRepository>()
        )
    }
}

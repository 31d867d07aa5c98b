package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core.repository.BuyMovieRepository
import uz.i_tv.player.ui.details.buy_movie.BuyMovieVM

object BuyMovieVMFactory :
    Function2<Scope, a_2, BuyMovieVM> {
    /**
     * Builds a new BuyMovieVM on every invocation from the scope's BuyMovieRepository.
     */
    override fun invoke(
        scope: Scope,
        params: a_2
    ): BuyMovieVM {
        return BuyMovieVM(
            scope.get<BuyMovieRepository>()
        )
    }
}

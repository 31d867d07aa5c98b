package uz.i_tv.core_tv.di

import app.network.api.BuyMovieApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core_tv.repository.BuyMovieRepository

/**
 * BuyMovieRepository resolves BuyMovieApi from the scope; the passed parameters go unused.
 */
internal object CoreNetworkModulesRepositoryModule23 : (Scope, a_2) -> BuyMovieRepository {
    override fun invoke(
        scope: Scope,
        it: a_2
    ): BuyMovieRepository {
        return BuyMovieRepository(
            scope.get<BuyMovieApi>(),
        )
    }
}

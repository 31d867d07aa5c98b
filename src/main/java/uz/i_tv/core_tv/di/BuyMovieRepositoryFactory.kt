/*
 * Koin definition function that resolves BuyMovieApi from the calling scope and returns a new
 * BuyMovieRepository built around it on each call.
 */
package uz.i_tv.core_tv.di

import app.network.api.BuyMovieApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core_tv.repository.BuyMovieRepository

internal object BuyMovieRepositoryFactory : (Scope, ParametersHolder) -> BuyMovieRepository {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): BuyMovieRepository {
        return BuyMovieRepository(
            scope.get<BuyMovieApi>(),
        )
    }
}

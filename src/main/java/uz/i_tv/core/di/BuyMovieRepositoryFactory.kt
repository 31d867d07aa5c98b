/*
 * Creates a BuyMovieRepository from one dependency that Koin resolves by its inferred type; lookup
 * parameters are ignored.
 */
package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.BuyMovieRepository

internal object BuyMovieRepositoryFactory : Function2<Scope, ParametersHolder, BuyMovieRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BuyMovieRepository = BuyMovieRepository(scope.get())
}

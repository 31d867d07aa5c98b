package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core.repository.BuyMovieRepository

internal object CoreNetworkModulesRepositoryModule1_28 : Function2<Scope, a_2, BuyMovieRepository> {
    /**
     * BuyMovieRepository gets its api from the scope, and parameters is ignored.
     */
    override fun invoke(scope: Scope, parameters: a_2): BuyMovieRepository = BuyMovieRepository(scope.get())
}

package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core.repository.CatalogueRepository

internal object CoreNetworkModulesRepositoryModule1_10 : Function2<Scope, a_2, CatalogueRepository> {
    /**
     * Resolves the api argument from the scope by type, and ignores the parameters.
     */
    override fun invoke(scope: Scope, parameters: a_2): CatalogueRepository = CatalogueRepository(scope.get())
}

package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core.repository.DetailsRepository

internal object CoreNetworkModulesRepositoryModule1_16 : Function2<Scope, a_2, DetailsRepository> {
    /**
     * The three lookups run in argument order, and any unregistered type throws before
     * construction.
     */
    override fun invoke(scope: Scope, parameters: a_2): DetailsRepository = DetailsRepository(scope.get(), scope.get(), scope.get())
}

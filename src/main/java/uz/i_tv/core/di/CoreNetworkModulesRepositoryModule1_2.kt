package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core.repository.home.HomeRepository

internal object CoreNetworkModulesRepositoryModule1_2 : Function2<Scope, a_2, HomeRepository> {
    /**
     * Both mappers are matched by type, not by name, so each needs its own definition.
     */
    override fun invoke(scope: Scope, parameters: a_2): HomeRepository = HomeRepository(scope.get(), scope.get(), scope.get())
}

package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core.repository.RadioRepository

internal object CoreNetworkModulesRepositoryModule1_29 : Function2<Scope, a_2, RadioRepository> {
    /**
     * RadioRepository depends only on the api resolved from the scope.
     */
    override fun invoke(scope: Scope, parameters: a_2): RadioRepository = RadioRepository(scope.get())
}

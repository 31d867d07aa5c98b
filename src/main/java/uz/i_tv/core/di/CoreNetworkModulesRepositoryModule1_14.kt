package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core.repository.user.CouponsRepository

internal object CoreNetworkModulesRepositoryModule1_14 : Function2<Scope, a_2, CouponsRepository> {
    /**
     * The api type is inferred from the constructor parameter, so no qualifier is used.
     */
    override fun invoke(scope: Scope, parameters: a_2): CouponsRepository = CouponsRepository(scope.get())
}

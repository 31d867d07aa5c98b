package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core.repository.user.OrderTableRepository

internal object CoreNetworkModulesRepositoryModule1_15 : Function2<Scope, a_2, OrderTableRepository> {
    /**
     * Builds OrderTableRepository from a scope-resolved api, and ignores the lookup parameters.
     */
    override fun invoke(scope: Scope, parameters: a_2): OrderTableRepository = OrderTableRepository(
        scope.get()
    )
}

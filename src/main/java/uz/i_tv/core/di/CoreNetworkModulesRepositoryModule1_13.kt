package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core.repository.payment.PaymentsRepository

internal object CoreNetworkModulesRepositoryModule1_13 : Function2<Scope, a_2, PaymentsRepository> {
    /**
     * Only api is injected here, and parameters stays unused.
     */
    override fun invoke(scope: Scope, parameters: a_2): PaymentsRepository = PaymentsRepository(scope.get())
}

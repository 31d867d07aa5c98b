package uz.i_tv.core_tv.di

import org.koin.core.scope.Scope
import app.network.api.PaymentApi
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core_tv.repository.payment.PaymentsRepository

/**
 * Builds PaymentsRepository from the scope's PaymentApi; the second argument is never read.
 */
internal object CoreNetworkModulesRepositoryModule12 : (Scope, a_2) -> PaymentsRepository {
    override fun invoke(
        scope: Scope,
        it: a_2
    ): PaymentsRepository {
        return PaymentsRepository(
            scope.get<PaymentApi>()
        )
    }
}

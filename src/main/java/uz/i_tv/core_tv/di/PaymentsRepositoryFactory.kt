/*
 * Resolves PaymentApi through the Koin scope and returns a new PaymentsRepository wrapping it; the
 * lookup throws if PaymentApi was never declared.
 */
package uz.i_tv.core_tv.di

import org.koin.core.scope.Scope
import app.network.api.PaymentApi
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core_tv.repository.payment.PaymentsRepository

internal object PaymentsRepositoryFactory : (Scope, ParametersHolder) -> PaymentsRepository {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): PaymentsRepository {
        return PaymentsRepository(
            scope.get<PaymentApi>()
        )
    }
}

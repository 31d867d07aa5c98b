/*
 * Supplies a PaymentsRepository built from one Koin-resolved dependency; if the scope has no
 * matching definition, the lookup throws instead.
 */
package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.payment.PaymentsRepository

internal object PaymentsRepositoryFactory : Function2<Scope, ParametersHolder, PaymentsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentsRepository = PaymentsRepository(scope.get())
}

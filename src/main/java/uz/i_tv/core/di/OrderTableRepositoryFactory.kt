/*
 * Creates an OrderTableRepository from a single scope lookup whose type comes from the
 * constructor; any lookup parameters are ignored.
 */
package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.user.OrderTableRepository

internal object OrderTableRepositoryFactory : Function2<Scope, ParametersHolder, OrderTableRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderTableRepository = OrderTableRepository(
        scope.get()
    )
}

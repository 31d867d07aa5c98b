/*
 * Supplies Koin with a SubscribeRepository built from a single scope lookup; any lookup parameters
 * are not read.
 */
package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.SubscribeRepository

internal object SubscribeRepositoryFactory : Function2<Scope, ParametersHolder, SubscribeRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscribeRepository = SubscribeRepository(scope.get())
}

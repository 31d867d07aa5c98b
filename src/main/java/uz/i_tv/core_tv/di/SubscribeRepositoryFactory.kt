/*
 * Builds a SubscribeRepository from two APIs resolved out of the Koin scope.
 */
package uz.i_tv.core_tv.di

import app.network.api.SubscriptionApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.network.api.UserApi
import uz.i_tv.core_tv.repository.SubscribeRepository

internal object SubscribeRepositoryFactory : (Scope, ParametersHolder) -> SubscribeRepository {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SubscribeRepository {
        // SubscriptionApi goes first and UserApi second to match the positional constructor order;
        // UserApi is also resolved for HomeRepository.
        return SubscribeRepository(
            scope.get<SubscriptionApi>(),
            scope.get<UserApi>()
        )
    }
}

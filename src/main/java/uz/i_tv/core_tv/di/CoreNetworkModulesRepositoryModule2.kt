/*
 * Assembles a HomeRepository from four APIs resolved out of the Koin scope.
 */
package uz.i_tv.core_tv.di

import app.network.api.ActorApi
import app.network.api.HomeApi
import app.network.api.NotificationApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.network.api.UserApi
import uz.i_tv.core_tv.repository.home.HomeRepository

internal object CoreNetworkModulesRepositoryModule2 : (Scope, ParametersHolder) -> HomeRepository {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): HomeRepository {
        // The arguments are positional, so the order HomeApi, ActorApi, UserApi, NotificationApi
        // must match the HomeRepository constructor; any unregistered API aborts creation.
        return HomeRepository(
            scope.get<HomeApi>(),
            scope.get<ActorApi>(),
            scope.get<UserApi>(),
            scope.get<NotificationApi>()
        )
    }
}

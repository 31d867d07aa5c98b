/*
 * Koin definition that builds UserApi by passing CoreNetworkModules.provideUserApi a retrofit
 * argument resolved from the scope.
 */
package uz.i_tv.core_tv.di

import app.network.api.UserApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideUserApiDefinition : Function2<Scope, ParametersHolder, UserApi> {
    /**
     * Only p1 is used; p2 is never read.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): UserApi = CoreNetworkModules.provideUserApi(
        retrofit = p1.get()
    )
}

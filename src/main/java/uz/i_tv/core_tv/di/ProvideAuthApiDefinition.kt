/*
 * Koin definition that builds AuthApi by passing CoreNetworkModules.provideAuthApi a retrofit
 * argument resolved from the scope.
 */
package uz.i_tv.core_tv.di

import app.network.api.AuthApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideAuthApiDefinition : Function2<Scope, ParametersHolder, AuthApi> {
    /**
     * Only p1 is used; p2 is never read.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): AuthApi = CoreNetworkModules.provideAuthApi(
        retrofit = p1.get()
    )
}

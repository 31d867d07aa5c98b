/*
 * Koin definition that builds PlayerApi by passing CoreNetworkModules.providePlayerApi a retrofit
 * argument resolved from the scope.
 */
package uz.i_tv.core_tv.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.network.api.PlayerApi

internal object ProvidePlayerApiDefinition : Function2<Scope, ParametersHolder, PlayerApi> {
    /**
     * Only p1 is used; p2 is never read.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): PlayerApi = CoreNetworkModules.providePlayerApi(
        retrofit = p1.get()
    )
}

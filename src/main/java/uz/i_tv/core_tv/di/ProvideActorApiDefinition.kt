/*
 * Koin definition that builds ActorApi by passing CoreNetworkModules.provideActorApi a retrofit
 * argument resolved from the scope.
 */
package uz.i_tv.core_tv.di

import app.network.api.ActorApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideActorApiDefinition : Function2<Scope, ParametersHolder, ActorApi> {
    /**
     * Only p1 is used; p2 is never read.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ActorApi = CoreNetworkModules.provideActorApi(
        retrofit = p1.get()
    )
}

/*
 * Koin definition that builds LiveStreamApi by passing CoreNetworkModules.provideLiveStreamApi a
 * retrofit argument resolved from the scope.
 */
package uz.i_tv.core_tv.di

import app.network.api.LiveStreamApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideLiveStreamApiDefinition : Function2<Scope, ParametersHolder, LiveStreamApi> {
    /**
     * Only p1 is used; p2 is never read.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): LiveStreamApi = CoreNetworkModules.provideLiveStreamApi(
        retrofit = p1.get()
    )
}

/*
 * Koin definition that builds CommonApi by passing CoreNetworkModules.provideCommonApi a retrofit
 * argument resolved from the scope.
 */
package uz.i_tv.core_tv.di

import app.network.api.CommonApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideCommonApiDefinition : Function2<Scope, ParametersHolder, CommonApi> {
    /**
     * Only p1 is used; p2 is never read.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): CommonApi = CoreNetworkModules.provideCommonApi(
        retrofit = p1.get()
    )
}

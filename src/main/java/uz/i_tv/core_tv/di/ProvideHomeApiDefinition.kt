/*
 * Koin definition that builds HomeApi by passing CoreNetworkModules.provideHomeApi a retrofit
 * argument resolved from the scope.
 */
package uz.i_tv.core_tv.di

import app.network.api.HomeApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideHomeApiDefinition : Function2<Scope, ParametersHolder, HomeApi> {
    /**
     * Only p1 is used; p2 is never read.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): HomeApi = CoreNetworkModules.provideHomeApi(
        retrofit = p1.get()
    )
}

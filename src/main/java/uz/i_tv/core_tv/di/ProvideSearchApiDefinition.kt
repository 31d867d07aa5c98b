/*
 * Koin definition that builds SearchApi by passing CoreNetworkModules.provideSearchApi a retrofit
 * argument resolved from the scope.
 */
package uz.i_tv.core_tv.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.network.api.SearchApi

internal object ProvideSearchApiDefinition : Function2<Scope, ParametersHolder, SearchApi> {
    /**
     * Only p1 is used; p2 is never read.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): SearchApi = CoreNetworkModules.provideSearchApi(
        retrofit = p1.get()
    )
}

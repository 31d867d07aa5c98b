/*
 * Koin definition that builds ContentApi by passing CoreNetworkModules.provideContentApi a
 * retrofit argument resolved from the scope.
 */
package uz.i_tv.core_tv.di

import app.network.api.ContentApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideContentApiDefinition : Function2<Scope, ParametersHolder, ContentApi> {
    /**
     * Only p1 is used; p2 is never read.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ContentApi = CoreNetworkModules.provideContentApi(
        retrofit = p1.get()
    )
}

/*
 * Koin definition that builds ProfileApi by passing CoreNetworkModules.provideProfileApi a
 * retrofit argument resolved from the scope.
 */
package uz.i_tv.core_tv.di

import app.network.api.ProfileApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideProfileApiDefinition : Function2<Scope, ParametersHolder, ProfileApi> {
    /**
     * Only p1 is used; p2 is never read.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ProfileApi = CoreNetworkModules.provideProfileApi(
        retrofit = p1.get()
    )
}

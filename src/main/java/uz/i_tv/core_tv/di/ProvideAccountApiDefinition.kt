/*
 * Koin definition that builds AccountApi by passing CoreNetworkModules.provideAccountApi a
 * retrofit argument resolved from the scope.
 */
package uz.i_tv.core_tv.di

import app.network.api.AccountApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideAccountApiDefinition : Function2<Scope, ParametersHolder, AccountApi> {
    /**
     * Only p1 is used; p2 is never read.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): AccountApi = CoreNetworkModules.provideAccountApi(
        retrofit = p1.get()
    )
}

/*
 * Koin definition that builds RadioApi by passing CoreNetworkModules.provideRadioApi a retrofit
 * argument resolved from the scope.
 */
package uz.i_tv.core_tv.di

import app.network.api.RadioApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideRadioApiDefinition : Function2<Scope, ParametersHolder, RadioApi> {
    /**
     * Only p1 is used; p2 is never read.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): RadioApi = CoreNetworkModules.provideRadioApi(
        retrofit = p1.get()
    )
}

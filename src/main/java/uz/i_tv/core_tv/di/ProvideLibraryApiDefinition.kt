/*
 * Koin definition that builds LibraryApi by passing CoreNetworkModules.provideLibraryApi a
 * retrofit argument resolved from the scope.
 */
package uz.i_tv.core_tv.di

import app.network.api.LibraryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideLibraryApiDefinition : Function2<Scope, ParametersHolder, LibraryApi> {
    /**
     * Only p1 is used; p2 is never read.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): LibraryApi = CoreNetworkModules.provideLibraryApi(
        retrofit = p1.get()
    )
}

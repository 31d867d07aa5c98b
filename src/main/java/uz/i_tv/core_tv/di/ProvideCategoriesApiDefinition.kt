/*
 * Koin definition that builds CategoriesApi by passing CoreNetworkModules.provideCategoriesApi a
 * retrofit argument resolved from the scope.
 */
package uz.i_tv.core_tv.di

import app.network.api.CategoriesApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideCategoriesApiDefinition : Function2<Scope, ParametersHolder, CategoriesApi> {
    /**
     * Only p1 is used; p2 is never read.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): CategoriesApi = CoreNetworkModules.provideCategoriesApi(
        retrofit = p1.get()
    )
}

/*
 * Produces the SearchApi for Koin by handing the scope's Retrofit to CoreNetworkModules; lookup
 * parameters play no part.
 */
package uz.i_tv.core.di

import app.api.SearchApi

import org.koin.core.scope.Scope

import retrofit2.Retrofit

import org.koin.core.parameter.ParametersHolder

internal object SearchApiDefinition : Function2<Scope, ParametersHolder, SearchApi> {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder,
    ): SearchApi = CoreNetworkModules.provideSearchApi(
        retrofit = scope.get<Retrofit>(),
    )
}

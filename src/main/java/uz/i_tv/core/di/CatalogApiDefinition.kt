/*
 * Produces the CatalogApi for Koin from whatever Retrofit the scope resolves, so it shares that
 * instance's base URL and client.
 */
package uz.i_tv.core.di

import app.api.CatalogApi

import org.koin.core.scope.Scope

import retrofit2.Retrofit

import org.koin.core.parameter.ParametersHolder

internal object CatalogApiDefinition : Function2<Scope, ParametersHolder, CatalogApi> {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder,
    ): CatalogApi = CoreNetworkModules.provideCatalogApi(
        retrofit = scope.get<Retrofit>(),
    )
}

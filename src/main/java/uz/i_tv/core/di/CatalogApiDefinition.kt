package uz.i_tv.core.di

import app.api.CatalogApi

import org.koin.core.scope.Scope

import retrofit2.Retrofit

import org.koin.core.parameter.ParametersHolder as a_2

/**
 * Resolution fails if the scope holds no Retrofit definition when CatalogApi is requested.
 */
internal object CatalogApiDefinition : Function2<Scope, a_2, CatalogApi> {
    override fun invoke(
        scope: Scope,
        parameter: a_2,
    ): CatalogApi = CoreNetworkModules.provideCatalogApi(
        retrofit = scope.get<Retrofit>(),
    )
}

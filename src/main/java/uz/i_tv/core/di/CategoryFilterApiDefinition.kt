/*
 * Creates the CategoryFilterApi for Koin through CoreNetworkModules.
 */
package uz.i_tv.core.di

import app.api.CategoryFilterApi

import org.koin.core.scope.Scope

import retrofit2.Retrofit

import org.koin.core.parameter.ParametersHolder

/**
 * Koin fails the lookup here if no Retrofit definition is registered, since scope.get has no
 * fallback.
 */
internal object CategoryFilterApiDefinition : Function2<Scope, ParametersHolder, CategoryFilterApi> {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder,
    ): CategoryFilterApi = CoreNetworkModules.provideCategoryFilterApi(
        retrofit = scope.get<Retrofit>(),
    )
}

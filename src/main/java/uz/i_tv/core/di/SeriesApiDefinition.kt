/*
 * Supplies the SeriesApi for Koin through CoreNetworkModules.
 */
package uz.i_tv.core.di

import app.api.SeriesApi

import org.koin.core.scope.Scope

import retrofit2.Retrofit

import org.koin.core.parameter.ParametersHolder

/**
 * Fails at resolution time if the scope cannot provide a Retrofit instance, since scope.get has no
 * fallback.
 */
internal object SeriesApiDefinition : Function2<Scope, ParametersHolder, SeriesApi> {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder,
    ): SeriesApi = CoreNetworkModules.provideSeriesApi(
        retrofit = scope.get<Retrofit>(),
    )
}

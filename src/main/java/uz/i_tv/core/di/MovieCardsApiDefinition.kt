/*
 * Supplies the MovieCardsApi for Koin through CoreNetworkModules.
 */
package uz.i_tv.core.di

import app.api.MovieCardsApi

import org.koin.core.scope.Scope

import retrofit2.Retrofit

import org.koin.core.parameter.ParametersHolder

/**
 * Resolution of this definition first forces Koin to resolve Retrofit, and with it the
 * OkHttpClient behind it.
 */
internal object MovieCardsApiDefinition : Function2<Scope, ParametersHolder, MovieCardsApi> {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder,
    ): MovieCardsApi = CoreNetworkModules.provideMovieCardsApi(
        retrofit = scope.get<Retrofit>(),
    )
}

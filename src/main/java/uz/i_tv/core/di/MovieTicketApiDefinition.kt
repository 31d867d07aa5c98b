/*
 * Provides the MovieTicketApi for Koin from the scope's Retrofit.
 */
package uz.i_tv.core.di

import app.api.MovieTicketApi

import org.koin.core.scope.Scope

import retrofit2.Retrofit

import org.koin.core.parameter.ParametersHolder

/**
 * No lookup parameters are read, so every resolution builds from the same shared Retrofit
 * dependency.
 */
internal object MovieTicketApiDefinition : Function2<Scope, ParametersHolder, MovieTicketApi> {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder,
    ): MovieTicketApi = CoreNetworkModules.provideMovieTicketApi(
        retrofit = scope.get<Retrofit>(),
    )
}

/*
 * Creates the LiveStreamUserApi for Koin via CoreNetworkModules.
 */
package uz.i_tv.core.di

import app.api.LiveStreamUserApi

import org.koin.core.scope.Scope

import retrofit2.Retrofit

import org.koin.core.parameter.ParametersHolder

/**
 * Retrofit comes from the scope rather than being built here, so this API follows whatever base
 * URL RetrofitDefinition used.
 */
internal object LiveStreamUserApiDefinition : Function2<Scope, ParametersHolder, LiveStreamUserApi> {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder,
    ): LiveStreamUserApi = CoreNetworkModules.provideLiveStreamUserApi(
        retrofit = scope.get<Retrofit>(),
    )
}

package uz.i_tv.core.di

import app.api.LiveStreamUserApi

import org.koin.core.scope.Scope

import retrofit2.Retrofit

import org.koin.core.parameter.ParametersHolder as a_2

/**
 * LiveStreamUserApi is built from the scope's Retrofit; missing Retrofit makes resolution throw.
 */
internal object LiveStreamUserApiDefinition : Function2<Scope, a_2, LiveStreamUserApi> {
    override fun invoke(
        scope: Scope,
        parameter: a_2,
    ): LiveStreamUserApi = CoreNetworkModules.provideLiveStreamUserApi(
        retrofit = scope.get<Retrofit>(),
    )
}

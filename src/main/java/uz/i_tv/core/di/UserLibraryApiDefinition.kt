/*
 * Creates the UserLibraryApi for Koin via CoreNetworkModules from the scope's Retrofit.
 */
package uz.i_tv.core.di

import app.api.UserLibraryApi

import org.koin.core.scope.Scope

import retrofit2.Retrofit

import org.koin.core.parameter.ParametersHolder

/**
 * Shares whatever Retrofit, base URL and OkHttpClient the scope holds with the other API
 * definitions.
 */
internal object UserLibraryApiDefinition : Function2<Scope, ParametersHolder, UserLibraryApi> {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder,
    ): UserLibraryApi = CoreNetworkModules.provideUserLibraryApi(
        retrofit = scope.get<Retrofit>(),
    )
}

package uz.i_tv.core.di

import app.api.UserLibraryApi

import org.koin.core.scope.Scope

import retrofit2.Retrofit

import org.koin.core.parameter.ParametersHolder as a_2

/**
 * Needs a resolvable Retrofit in this scope; UserLibraryApi shares its client and settings.
 */
internal object UserLibraryApiDefinition : Function2<Scope, a_2, UserLibraryApi> {
    override fun invoke(
        scope: Scope,
        parameter: a_2,
    ): UserLibraryApi = CoreNetworkModules.provideUserLibraryApi(
        retrofit = scope.get<Retrofit>(),
    )
}

package uz.i_tv.core.di

import app.api.SearchApi

import org.koin.core.scope.Scope

import retrofit2.Retrofit

import org.koin.core.parameter.ParametersHolder as a_2

/**
 * SearchApi uses the Retrofit this scope resolves, inheriting its interceptors and settings.
 */
internal object SearchApiDefinition : Function2<Scope, a_2, SearchApi> {
    override fun invoke(
        scope: Scope,
        parameter: a_2,
    ): SearchApi = CoreNetworkModules.provideSearchApi(
        retrofit = scope.get<Retrofit>(),
    )
}

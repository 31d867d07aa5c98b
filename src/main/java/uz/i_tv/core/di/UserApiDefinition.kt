/*
 * Provides the UserApi for Koin through CoreNetworkModules.
 */
package uz.i_tv.core.di

import app.api.UserApi

import org.koin.core.scope.Scope

import retrofit2.Retrofit

import org.koin.core.parameter.ParametersHolder

/**
 * Resolves Retrofit on each invocation; the parameters argument stays unused.
 */
internal object UserApiDefinition : Function2<Scope, ParametersHolder, UserApi> {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder,
    ): UserApi = CoreNetworkModules.provideUserApi(
        retrofit = scope.get<Retrofit>(),
    )
}

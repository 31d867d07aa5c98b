/*
 * Resolves Retrofit from the Koin scope and turns it into a HomeApi through CoreNetworkModules;
 * parameters are unused.
 */
package uz.i_tv.core.di

import app.api.HomeApi

import org.koin.core.scope.Scope

import retrofit2.Retrofit

import org.koin.core.parameter.ParametersHolder

internal object HomeApiDefinition : Function2<Scope, ParametersHolder, HomeApi> {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder,
    ): HomeApi = CoreNetworkModules.provideHomeApi(
        retrofit = scope.get<Retrofit>(),
    )
}

/*
 * Builds the TvApiService for Koin from the scope's Retrofit via CoreNetworkModules, without
 * reading the ParametersHolder.
 */
package uz.i_tv.core.di

import api.TvApiService

import org.koin.core.scope.Scope

import retrofit2.Retrofit

import org.koin.core.parameter.ParametersHolder

internal object TvApiServiceDefinition : Function2<Scope, ParametersHolder, TvApiService> {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder,
    ): TvApiService = CoreNetworkModules.provideTvApiService(
        retrofit = scope.get<Retrofit>(),
    )
}

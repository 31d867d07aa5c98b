/*
 * Builds the MobileTvApi for Koin from the scope's Retrofit through CoreNetworkModules, leaving
 * the ParametersHolder unread.
 */
package uz.i_tv.core.di

import app.api.MobileTvApi

import org.koin.core.scope.Scope

import retrofit2.Retrofit

import org.koin.core.parameter.ParametersHolder

internal object MobileTvApiDefinition : Function2<Scope, ParametersHolder, MobileTvApi> {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder,
    ): MobileTvApi = CoreNetworkModules.provideMobileTvApi(
        retrofit = scope.get<Retrofit>(),
    )
}

/*
 * Provides the RadioApi for Koin through CoreNetworkModules.
 */
package uz.i_tv.core.di

import app.api.RadioApi

import org.koin.core.scope.Scope

import retrofit2.Retrofit

import org.koin.core.parameter.ParametersHolder

/**
 * Depends only on Retrofit; parameters given at injection are not consulted.
 */
internal object RadioApiDefinition : Function2<Scope, ParametersHolder, RadioApi> {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder,
    ): RadioApi = CoreNetworkModules.provideRadioApi(
        retrofit = scope.get<Retrofit>(),
    )
}

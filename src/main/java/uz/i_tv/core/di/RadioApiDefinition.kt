package uz.i_tv.core.di

import app.api.RadioApi

import org.koin.core.scope.Scope

import retrofit2.Retrofit

import org.koin.core.parameter.ParametersHolder as a_2

/**
 * RadioApi is created from the scope's Retrofit, so it shares that HTTP client.
 */
internal object RadioApiDefinition : Function2<Scope, a_2, RadioApi> {
    override fun invoke(
        scope: Scope,
        parameter: a_2,
    ): RadioApi = CoreNetworkModules.provideRadioApi(
        retrofit = scope.get<Retrofit>(),
    )
}

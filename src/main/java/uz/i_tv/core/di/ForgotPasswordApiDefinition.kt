/*
 * Provides the ForgotPasswordApi to Koin through CoreNetworkModules.
 */
package uz.i_tv.core.di

import app.api.ForgotPasswordApi

import org.koin.core.scope.Scope

import retrofit2.Retrofit

import org.koin.core.parameter.ParametersHolder

/**
 * The Function2 of Scope and ParametersHolder has the shape of a Koin definition lambda, so the
 * object can be passed where one is expected.
 */
internal object ForgotPasswordApiDefinition : Function2<Scope, ParametersHolder, ForgotPasswordApi> {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder,
    ): ForgotPasswordApi = CoreNetworkModules.provideForgotPasswordApi(
        retrofit = scope.get<Retrofit>(),
    )
}

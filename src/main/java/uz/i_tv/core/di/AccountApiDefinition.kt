/*
 * Builds the AccountApi for Koin by passing the Retrofit resolved from the current scope to
 * CoreNetworkModules; lookup parameters are ignored.
 */
package uz.i_tv.core.di

import app.api.AccountApi

import org.koin.core.scope.Scope

import retrofit2.Retrofit

import org.koin.core.parameter.ParametersHolder

internal object AccountApiDefinition : Function2<Scope, ParametersHolder, AccountApi> {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder,
    ): AccountApi = CoreNetworkModules.provideAccountApi(
        retrofit = scope.get<Retrofit>(),
    )
}

/*
 * Builds the DeviceApi for Koin from the scope's Retrofit via CoreNetworkModules, ignoring any
 * parameters supplied at injection time.
 */
package uz.i_tv.core.di

import app.api.DeviceApi

import org.koin.core.scope.Scope

import retrofit2.Retrofit

import org.koin.core.parameter.ParametersHolder

internal object DeviceApiDefinition : Function2<Scope, ParametersHolder, DeviceApi> {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder,
    ): DeviceApi = CoreNetworkModules.provideDeviceApi(
        retrofit = scope.get<Retrofit>(),
    )
}

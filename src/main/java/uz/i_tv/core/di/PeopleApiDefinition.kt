/*
 * Creates the PeopleApi for Koin from the scope's Retrofit via CoreNetworkModules, ignoring any
 * parameters passed at lookup.
 */
package uz.i_tv.core.di

import app.api.PeopleApi

import org.koin.core.scope.Scope

import retrofit2.Retrofit

import org.koin.core.parameter.ParametersHolder

internal object PeopleApiDefinition : Function2<Scope, ParametersHolder, PeopleApi> {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder,
    ): PeopleApi = CoreNetworkModules.providePeopleApi(
        retrofit = scope.get<Retrofit>(),
    )
}

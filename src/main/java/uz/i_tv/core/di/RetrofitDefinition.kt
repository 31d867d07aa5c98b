/*
 * Builds the Retrofit that every API definition here resolves, from the scope's OkHttpClient and a
 * base URL taken from PlayerPreferences.
 */
package uz.i_tv.core.di

import okhttp3.OkHttpClient

import org.koin.core.scope.Scope

import retrofit2.Retrofit
import uz.i_tv.core.utils.PlayerPreferences

import org.koin.core.parameter.ParametersHolder

/**
 * The base URL is read once when this runs; a Retrofit instance keeps it, so a later preference
 * change needs a new instance.
 */
internal object RetrofitDefinition : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Retrofit = CoreNetworkModules.provideRetrofit(
        client = scope.get<OkHttpClient>(),
        baseUrl = scope.get<PlayerPreferences>().getBaseUrl(),
    )
}

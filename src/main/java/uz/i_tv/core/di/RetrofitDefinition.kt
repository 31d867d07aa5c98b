package uz.i_tv.core.di

import okhttp3.OkHttpClient

import org.koin.core.scope.Scope

import retrofit2.Retrofit
import uz.i_tv.core.utils.PlayerPreferences

import org.koin.core.parameter.ParametersHolder as a_2

/**
 * Resolves OkHttpClient from this scope, so an OkHttpClient definition must exist before Retrofit
 * is requested.
 */
internal object RetrofitDefinition : Function2<Scope, a_2, Retrofit> {
    override fun invoke(
        scope: Scope,
        parameters: a_2,
    ): Retrofit = CoreNetworkModules.provideRetrofit(
        client = scope.get<OkHttpClient>(),
        baseUrl = scope.get<PlayerPreferences>().getBaseUrl(),
    )
}

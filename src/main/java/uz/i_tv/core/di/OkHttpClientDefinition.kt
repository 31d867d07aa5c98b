/*
 * Builds the OkHttpClient that RetrofitDefinition consumes, combining the AuthInterceptor and the
 * Android context resolved from the Koin scope.
 */
package uz.i_tv.core.di

import okhttp3.OkHttpClient

import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder

/**
 * Both dependencies must be registered before this runs: a missing AuthInterceptor or an absent
 * Android context makes Koin fail.
 */
internal object OkHttpClientDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(
        scope: Scope,
        parameter: ParametersHolder,
    ): OkHttpClient = CoreNetworkModules.provideOkHttpClient(
        authInterceptor = scope.get<CoreNetworkModules.AuthInterceptor>(),
        context = scope.androidContext(),
    )
}

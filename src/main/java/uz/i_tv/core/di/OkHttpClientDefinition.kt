package uz.i_tv.core.di

import okhttp3.OkHttpClient

import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder as a_2

/**
 * Needs an AuthInterceptor definition and a Koin start with androidContext, otherwise resolution
 * throws at first request.
 */
internal object OkHttpClientDefinition : Function2<Scope, a_2, OkHttpClient> {
    override fun invoke(
        scope: Scope,
        parameter: a_2,
    ): OkHttpClient = CoreNetworkModules.provideOkHttpClient(
        authInterceptor = scope.get<CoreNetworkModules.AuthInterceptor>(),
        context = scope.androidContext(),
    )
}

/*
 * Koin definition that builds the OkHttpClient from an authInterceptor resolved in the scope
 * together with the Android context.
 */
package uz.i_tv.core_tv.di

import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideOkHttpClientDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {
    /**
     * Both arguments come from p1, so the Koin setup must provide an Android context; p2 is never
     * read, and any parameters passed are ignored.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): OkHttpClient = CoreNetworkModules.provideOkHttpClient(
        authInterceptor = p1.get(),
        // Android context taken from the Koin scope
        context = p1.androidContext()
    )
}

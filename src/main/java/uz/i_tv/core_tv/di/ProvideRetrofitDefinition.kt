/*
 * Koin definition that builds Retrofit from an okHttpClient resolved in the same scope.
 */
package uz.i_tv.core_tv.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ProvideRetrofitDefinition : Function2<Scope, ParametersHolder, Retrofit> {
    /**
     * p1.get() throws unless a matching client definition is registered; p2 is never read.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): Retrofit = CoreNetworkModules.provideRetrofit(
        okHttpClient = p1.get()
    )
}

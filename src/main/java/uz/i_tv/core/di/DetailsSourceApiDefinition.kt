/*
 * Supplies DetailsSourceApi to Koin by resolving Retrofit from the scope and handing it to
 * CoreNetworkModules.provideDetailsSourceApi.
 */
package uz.i_tv.core.di

import app.api.DetailsSourceApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder

internal object DetailsSourceApiDefinition : Function2<Scope, ParametersHolder, DetailsSourceApi> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): DetailsSourceApi =
        CoreNetworkModules.provideDetailsSourceApi(retrofit = scope.get<Retrofit>())
}

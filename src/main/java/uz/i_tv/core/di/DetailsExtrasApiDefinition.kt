/*
 * Koin factory for DetailsExtrasApi that takes the Retrofit from the scope and builds the api with
 * CoreNetworkModules.provideDetailsExtrasApi.
 */
package uz.i_tv.core.di

import app.api.DetailsExtrasApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder

internal object DetailsExtrasApiDefinition : Function2<Scope, ParametersHolder, DetailsExtrasApi> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): DetailsExtrasApi =
        CoreNetworkModules.provideDetailsExtrasApi(retrofit = scope.get<Retrofit>())
}

/*
 * Koin factory that turns the Retrofit resolved from the scope into ChannelsApi via
 * CoreNetworkModules. Lookup parameters are never read.
 */
package uz.i_tv.core.di

import app.api.ChannelsApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder

internal object ChannelsApiDefinition : Function2<Scope, ParametersHolder, ChannelsApi> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): ChannelsApi =
        CoreNetworkModules.provideChannelsApi(retrofit = scope.get<Retrofit>())
}

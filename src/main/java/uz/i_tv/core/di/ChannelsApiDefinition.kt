package uz.i_tv.core.di

import app.api.ChannelsApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder as a_2

internal object ChannelsApiDefinition : Function2<Scope, a_2, ChannelsApi> {
    override fun invoke(scope: Scope, parameter: a_2): ChannelsApi =
        CoreNetworkModules.provideChannelsApi(retrofit = scope.get<Retrofit>())
}

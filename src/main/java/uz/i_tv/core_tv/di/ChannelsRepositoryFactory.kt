package uz.i_tv.core_tv.di

import app.network.api.ChannelApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core_tv.repository.ChannelsRepository

internal object ChannelsRepositoryFactory : (Scope, a_2) -> ChannelsRepository {
    /**
     * ChannelsRepository depends only on ChannelApi, resolved from the given Koin scope.
     */
    override fun invoke(scope: Scope, it: a_2): ChannelsRepository {
        return ChannelsRepository(scope.get<ChannelApi>())
    }
}

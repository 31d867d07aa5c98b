/*
 * Koin factory function that creates a ChannelsRepository around the ChannelApi found in the given
 * scope.
 */
package uz.i_tv.core_tv.di

import app.network.api.ChannelApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core_tv.repository.ChannelsRepository

internal object ChannelsRepositoryFactory : (Scope, ParametersHolder) -> ChannelsRepository {
    override fun invoke(scope: Scope, it: ParametersHolder): ChannelsRepository {
        // Each invoke constructs a new repository instance.
        return ChannelsRepository(scope.get<ChannelApi>())
    }
}

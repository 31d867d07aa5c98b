/*
 * Builds a ChannelsVM for Koin, pulling a ChannelsRepository and a ChannelsDataSource from the
 * calling scope.
 */
package uz.i_tv.player.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.core.repository.ChannelsDataSource
import uz.i_tv.core.repository.ChannelsRepository
import uz.i_tv.player.ui.channels.ChannelsVM

object ChannelsVMFactory : Function2<Scope, ParametersHolder, ChannelsVM> {
    override fun invoke(s: Scope, p: ParametersHolder): ChannelsVM {
        // Each call yields a new instance, and the ParametersHolder goes unused.
        return ChannelsVM(
            s.get<ChannelsRepository>(),
            s.get<ChannelsDataSource>(),
        )
    }
}

/*
 * Builds LiveSteamVM for Koin from a live stream repository and a live streams data source, both
 * resolved from the calling scope.
 */
package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.liveStream.LiveStreamRepository
import uz.i_tv.core.repository.liveStream.LiveStreamsDataSource
import uz.i_tv.player.ui.live_stream.LiveSteamVM

object LiveSteamVMFactory :
    Function2<Scope, ParametersHolder, LiveSteamVM> {
    /**
     * The two resolved values go in by position. Swapping them would break compilation only if the
     * constructor parameter types differ.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): LiveSteamVM = LiveSteamVM(
        scope.get<LiveStreamRepository>(),
        scope.get<LiveStreamsDataSource>()
    )
}

/*
 * Creates a LiveViewModel as a Koin definition function, taking the stream repository and the
 * stream data source from the caller's scope and passing them by position.
 */
package uz.i_tv.player_tv.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core_tv.repository.liveStream.LiveStreamRepository
import uz.i_tv.core_tv.repository.liveStream.LiveStreamsDataSource
import uz.i_tv.player_tv.ui.page_catalogue.live.LiveViewModel

internal object LiveViewModelFactory : (Scope, ParametersHolder) -> LiveViewModel {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder,
  ): LiveViewModel = LiveViewModel(
    scope.get<LiveStreamRepository>(),
    scope.get<LiveStreamsDataSource>()
  )
}

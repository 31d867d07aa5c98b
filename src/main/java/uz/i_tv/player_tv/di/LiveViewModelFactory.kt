package uz.i_tv.player_tv.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core_tv.repository.liveStream.LiveStreamRepository
import uz.i_tv.core_tv.repository.liveStream.LiveStreamsDataSource
import uz.i_tv.player_tv.ui.page_catalogue.live.LiveViewModel

/**
 * Builds LiveViewModel; both dependencies must be resolvable from this Koin scope.
 */
internal object LiveViewModelFactory : (Scope, a_2) -> LiveViewModel {
  override fun invoke(
    scope: Scope,
    params: a_2,
  ): LiveViewModel = LiveViewModel(
    scope.get<LiveStreamRepository>(),
    scope.get<LiveStreamsDataSource>()
  )
}

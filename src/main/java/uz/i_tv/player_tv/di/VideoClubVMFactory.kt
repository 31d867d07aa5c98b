/*
 * Builds a VideoClubVM for Koin from a categories repository and a content data source, both
 * resolved from the calling scope in constructor order.
 */
package uz.i_tv.player_tv.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core_tv.repository.CategoriesRepository
import uz.i_tv.core_tv.repository.ContentDataSource
import uz.i_tv.player_tv.ui.video_club.VideoClubVM

internal object VideoClubVMFactory : (Scope, ParametersHolder) -> VideoClubVM {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder,
  ): VideoClubVM = VideoClubVM(
    scope.get<CategoriesRepository>(),
    scope.get<ContentDataSource>()
  )
}

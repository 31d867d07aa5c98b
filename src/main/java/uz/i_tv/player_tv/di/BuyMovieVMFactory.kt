/*
 * Builds a BuyMovieVM for Koin by resolving its purchase and user-info repositories from the
 * calling scope, in the order the constructor takes them.
 */
package uz.i_tv.player_tv.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core_tv.repository.BuyMovieRepository
import uz.i_tv.core_tv.repository.user.UserInfoRepository
import uz.i_tv.player_tv.ui.content.BuyMovieVM

internal object BuyMovieVMFactory : (Scope, ParametersHolder) -> BuyMovieVM {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder,
  ): BuyMovieVM = BuyMovieVM(
    scope.get<BuyMovieRepository>(),
    scope.get<UserInfoRepository>()
  )
}

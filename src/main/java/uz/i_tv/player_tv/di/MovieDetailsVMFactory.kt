/*
 * Supplies a MovieDetailsVM to Koin, resolving its single DetailsRepository dependency from
 * whatever scope invokes the factory.
 */
package uz.i_tv.player_tv.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core_tv.repository.DetailsRepository
import uz.i_tv.player_tv.ui.content.MovieDetailsVM

internal object MovieDetailsVMFactory : (Scope, ParametersHolder) -> MovieDetailsVM {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder,
  ): MovieDetailsVM = MovieDetailsVM(scope.get<DetailsRepository>())
}

/*
 * Builds a ReviewVM for Koin from a ReviewDataSource resolved in the invoking scope.
 */
package uz.i_tv.player_tv.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core_tv.repository.ReviewDataSource
import uz.i_tv.player_tv.ui.content.reviews.ReviewVM

internal object ReviewVMFactory : (Scope, ParametersHolder) -> ReviewVM {
  /**
   * Resolution fails at call time if no ReviewDataSource is registered.
   */
  override fun invoke(
    scope: Scope,
    params: ParametersHolder,
  ): ReviewVM = ReviewVM(scope.get<ReviewDataSource>())
}

package uz.i_tv.player_tv.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core_tv.repository.ReviewDataSource
import uz.i_tv.player_tv.ui.content.reviews.ReviewVM

/**
 * Builds ReviewVM; it needs only ReviewDataSource from the scope.
 */
internal object ReviewVMFactory : (Scope, a_2) -> ReviewVM {
  override fun invoke(
    scope: Scope,
    params: a_2,
  ): ReviewVM = ReviewVM(scope.get<ReviewDataSource>())
}

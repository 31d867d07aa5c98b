/*
 * Builds a HistoryVM for Koin, pulling the library repository, the details repository and the
 * history data source from the given scope in constructor order.
 */
package uz.i_tv.player_tv.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core_tv.repository.DetailsRepository
import uz.i_tv.core_tv.repository.library.HistoryMoviesDataSource
import uz.i_tv.core_tv.repository.library.LibraryRepository
import uz.i_tv.player_tv.ui.page_library.HistoryVM

internal object HistoryVMFactory : (Scope, ParametersHolder) -> HistoryVM {
  /**
   * Each scope.get call throws if that type has no Koin definition reachable from the scope.
   */
  override fun invoke(
    scope: Scope,
    params: ParametersHolder,
  ): HistoryVM = HistoryVM(
    scope.get<LibraryRepository>(),
    scope.get<DetailsRepository>(),
    scope.get<HistoryMoviesDataSource>()
  )
}

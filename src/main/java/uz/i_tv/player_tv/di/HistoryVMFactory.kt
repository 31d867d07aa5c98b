package uz.i_tv.player_tv.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core_tv.repository.DetailsRepository
import uz.i_tv.core_tv.repository.library.HistoryMoviesDataSource
import uz.i_tv.core_tv.repository.library.LibraryRepository
import uz.i_tv.player_tv.ui.page_library.HistoryVM

/**
 * Builds HistoryVM from a Koin scope; dependencies resolve by type, so a missing binding fails at
 * creation.
 */
internal object HistoryVMFactory : (Scope, a_2) -> HistoryVM {
  override fun invoke(
    scope: Scope,
    params: a_2,
  ): HistoryVM = HistoryVM(
    scope.get<LibraryRepository>(),
    scope.get<DetailsRepository>(),
    scope.get<HistoryMoviesDataSource>()
  )
}

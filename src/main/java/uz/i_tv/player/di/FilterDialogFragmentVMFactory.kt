package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core.repository.CategoriesRepository
import uz.i_tv.player.ui.videoClub.filter.FilterDialogFragmentVM

/**
 * CategoriesRepository must be resolvable from this scope, or Koin's get throws here.
 */
object FilterDialogFragmentVMFactory :
    Function2<Scope, a_2, FilterDialogFragmentVM> {
    override fun invoke(
        scope: Scope,
        params: a_2
    ): FilterDialogFragmentVM = FilterDialogFragmentVM(
        scope.get<CategoriesRepository>()
    )
}

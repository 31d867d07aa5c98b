/*
 * Builds FilterDialogFragmentVM from the CategoriesRepository resolved in the given Koin scope.
 * VideoClubVMFactory resolves the same repository type, and the parameters holder goes unused
 * here.
 */
package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.CategoriesRepository
import uz.i_tv.player.ui.videoClub.filter.FilterDialogFragmentVM

object FilterDialogFragmentVMFactory :
    Function2<Scope, ParametersHolder, FilterDialogFragmentVM> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): FilterDialogFragmentVM = FilterDialogFragmentVM(
        scope.get<CategoriesRepository>()
    )
}

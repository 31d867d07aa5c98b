/*
 * Builds VideoClubVM from the CategoriesRepository and the ContentDataSource in the Koin scope.
 * FilterDialogFragmentVMFactory resolves the same categories repository type.
 */
package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.CategoriesRepository
import uz.i_tv.core.repository.ContentDataSource
import uz.i_tv.player.ui.videoClub.VideoClubVM

object VideoClubVMFactory :
    Function2<Scope, ParametersHolder, VideoClubVM> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): VideoClubVM = VideoClubVM(
        scope.get<CategoriesRepository>(),
        scope.get<ContentDataSource>()
    )
}

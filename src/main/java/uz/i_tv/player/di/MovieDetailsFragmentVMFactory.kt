/*
 * Builds MovieDetailsFragmentVM from the DetailsRepository in the given Koin scope.
 * LibraryVMFactory resolves the same repository type, and this definition reads no parameters.
 */
package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.DetailsRepository
import uz.i_tv.player.ui.details.MovieDetailsFragmentVM

object MovieDetailsFragmentVMFactory :
    Function2<Scope, ParametersHolder, MovieDetailsFragmentVM> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): MovieDetailsFragmentVM = MovieDetailsFragmentVM(
        scope.get<DetailsRepository>()
    )
}

package uz.i_tv.player.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core.repository.DetailsRepository
import uz.i_tv.player.ui.details.MovieDetailsFragmentVM

object MovieDetailsFragmentVMFactory :
    Function2<Scope, a_2, MovieDetailsFragmentVM> {
    /**
     * Only DetailsRepository is needed here; LibraryVM's factory resolves the same type too.
     */
    override fun invoke(
        scope: Scope,
        params: a_2
    ): MovieDetailsFragmentVM = MovieDetailsFragmentVM(
        scope.get<DetailsRepository>()
    )
}

/*
 * Produces a MoviePlayerVM for Koin by looking up the MoviePlayerRepository in the given scope;
 * any ParametersHolder contents are ignored.
 */
package uz.i_tv.player.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.core.repository.player.MoviePlayerRepository
import uz.i_tv.media_player.vm.MoviePlayerVM

object MoviePlayerVMFactory : Function2<Scope, ParametersHolder, MoviePlayerVM> {
    override fun invoke(s: Scope, p: ParametersHolder): MoviePlayerVM {
        return MoviePlayerVM(s.get<MoviePlayerRepository>())
    }
}

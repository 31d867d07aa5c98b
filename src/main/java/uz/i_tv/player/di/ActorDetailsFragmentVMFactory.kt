/*
 * Creates an ActorDetailsFragmentVM from a Koin scope, resolving its repository and movie data
 * source there; as a function of Scope and ParametersHolder it fits a Koin definition.
 */
package uz.i_tv.player.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.core.repository.actors.ActorDetailsRepository
import uz.i_tv.core.repository.actors.PersonMoviesDataSource
import uz.i_tv.player.ui.details.actor_details.ActorDetailsFragmentVM

object ActorDetailsFragmentVMFactory : Function2<Scope, ParametersHolder, ActorDetailsFragmentVM> {
    override fun invoke(s: Scope, p: ParametersHolder): ActorDetailsFragmentVM {
        // Resolution fails with a Koin error if either type has no definition, and the
        // ParametersHolder is ignored.
        return ActorDetailsFragmentVM(
            s.get<ActorDetailsRepository>(),
            s.get<PersonMoviesDataSource>(),
        )
    }
}

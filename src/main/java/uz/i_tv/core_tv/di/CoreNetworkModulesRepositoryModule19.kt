package uz.i_tv.core_tv.di

import app.network.api.ActorApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core_tv.repository.actors.PersonMoviesDataSource

/**
 * Resolves ActorApi from the scope, the type the actor details definition also uses.
 */
internal object CoreNetworkModulesRepositoryModule19 : (Scope, a_2) -> PersonMoviesDataSource {
    override fun invoke(
        scope: Scope,
        it: a_2
    ): PersonMoviesDataSource {
        return PersonMoviesDataSource(
            scope.get<ActorApi>(),
        )
    }
}

/*
 * Builds a PersonMoviesDataSource around the ActorApi taken from the Koin scope;
 * ActorDetailsRepository and HomeRepository here also depend on ActorApi.
 */
package uz.i_tv.core_tv.di

import app.network.api.ActorApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core_tv.repository.actors.PersonMoviesDataSource

internal object PersonMoviesDataSourceFactory : (Scope, ParametersHolder) -> PersonMoviesDataSource {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): PersonMoviesDataSource {
        return PersonMoviesDataSource(
            scope.get<ActorApi>(),
        )
    }
}

package uz.i_tv.core_tv.di

import app.network.api.ActorApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core_tv.repository.actors.ActorDetailsRepository

/**
 * Uses the same ActorApi type as PersonMoviesDataSource; the second argument is ignored.
 */
internal object CoreNetworkModulesRepositoryModule18 : (Scope, a_2) -> ActorDetailsRepository {
    override fun invoke(
        scope: Scope,
        it: a_2
    ): ActorDetailsRepository {
        return ActorDetailsRepository(
            scope.get<ActorApi>(),
        )
    }
}

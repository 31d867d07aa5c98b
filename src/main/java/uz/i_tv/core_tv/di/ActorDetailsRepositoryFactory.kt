/*
 * Supplies Koin with an ActorDetailsRepository: each call resolves the ActorApi from the given
 * scope and wraps it in a newly constructed repository.
 */
package uz.i_tv.core_tv.di

import app.network.api.ActorApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core_tv.repository.actors.ActorDetailsRepository

internal object ActorDetailsRepositoryFactory : (Scope, ParametersHolder) -> ActorDetailsRepository {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): ActorDetailsRepository {
        return ActorDetailsRepository(
            scope.get<ActorApi>(),
        )
    }
}

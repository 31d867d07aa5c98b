/*
 * Resolves PlayerApi from the given Koin scope and returns a fresh TVPlayerRepository; the movie
 * and serial player factories resolve the same type.
 */
package uz.i_tv.core_tv.di

import org.koin.core.scope.Scope
import app.network.api.PlayerApi
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core_tv.repository.player.TVPlayerRepository

internal object TVPlayerRepositoryFactory : (Scope, ParametersHolder) -> TVPlayerRepository {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): TVPlayerRepository {
        return TVPlayerRepository(
            scope.get<PlayerApi>()
        )
    }
}

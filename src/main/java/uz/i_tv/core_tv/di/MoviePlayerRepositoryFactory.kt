/*
 * Creates a MoviePlayerRepository from the scope's PlayerApi; SerialPlayerRepository and
 * TVPlayerRepository are built from that same PlayerApi type in this package.
 */
package uz.i_tv.core_tv.di

import org.koin.core.scope.Scope
import app.network.api.PlayerApi
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core_tv.repository.player.MoviePlayerRepository

internal object MoviePlayerRepositoryFactory : (Scope, ParametersHolder) -> MoviePlayerRepository {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): MoviePlayerRepository {
        return MoviePlayerRepository(
            scope.get<PlayerApi>(),
        )
    }
}

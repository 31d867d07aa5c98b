/*
 * Creates a SerialPlayerRepository using the PlayerApi resolved from the Koin scope, the same API
 * type the movie and TV player repositories receive.
 */
package uz.i_tv.core_tv.di

import org.koin.core.scope.Scope
import app.network.api.PlayerApi
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core_tv.repository.player.SerialPlayerRepository

internal object SerialPlayerRepositoryFactory : (Scope, ParametersHolder) -> SerialPlayerRepository {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SerialPlayerRepository {
        return SerialPlayerRepository(
            scope.get<PlayerApi>()
        )
    }
}

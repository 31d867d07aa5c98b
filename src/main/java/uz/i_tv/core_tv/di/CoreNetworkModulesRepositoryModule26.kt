package uz.i_tv.core_tv.di

import org.koin.core.scope.Scope
import app.network.api.PlayerApi
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core_tv.repository.player.SerialPlayerRepository

/**
 * Serial player repository shares PlayerApi with the movie and TV definitions.
 */
internal object CoreNetworkModulesRepositoryModule26 : (Scope, a_2) -> SerialPlayerRepository {
    override fun invoke(
        scope: Scope,
        it: a_2
    ): SerialPlayerRepository {
        return SerialPlayerRepository(
            scope.get<PlayerApi>()
        )
    }
}

package uz.i_tv.core_tv.di

import org.koin.core.scope.Scope
import app.network.api.PlayerApi
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core_tv.repository.player.MoviePlayerRepository

/**
 * One of three player repositories built on PlayerApi; parameters are ignored here.
 */
internal object CoreNetworkModulesRepositoryModule25 : (Scope, a_2) -> MoviePlayerRepository {
    override fun invoke(
        scope: Scope,
        it: a_2
    ): MoviePlayerRepository {
        return MoviePlayerRepository(
            scope.get<PlayerApi>(),
        )
    }
}

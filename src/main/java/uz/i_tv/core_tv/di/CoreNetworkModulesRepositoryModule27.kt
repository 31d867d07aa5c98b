package uz.i_tv.core_tv.di

import org.koin.core.scope.Scope
import app.network.api.PlayerApi
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core_tv.repository.player.TVPlayerRepository

/**
 * TV player variant over the same PlayerApi; the second argument goes unused.
 */
internal object CoreNetworkModulesRepositoryModule27 : (Scope, a_2) -> TVPlayerRepository {
    override fun invoke(
        scope: Scope,
        it: a_2
    ): TVPlayerRepository {
        return TVPlayerRepository(
            scope.get<PlayerApi>()
        )
    }
}

package uz.i_tv.core_tv.di

import app.network.api.LiveStreamApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core_tv.repository.liveStream.LiveStreamRepository

/**
 * LiveStreamRepository takes LiveStreamApi from the scope and throws if it is unregistered.
 */
internal object CoreNetworkModulesRepositoryModule28 : (Scope, a_2) -> LiveStreamRepository {
    override fun invoke(
        scope: Scope,
        it: a_2
    ): LiveStreamRepository {
        return LiveStreamRepository(
            scope.get<LiveStreamApi>()
        )
    }
}

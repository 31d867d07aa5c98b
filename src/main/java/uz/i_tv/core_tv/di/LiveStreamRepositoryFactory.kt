/*
 * Koin definition function for LiveStreamRepository: each call pulls LiveStreamApi from the given
 * scope and returns a repository constructed with it.
 */
package uz.i_tv.core_tv.di

import app.network.api.LiveStreamApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core_tv.repository.liveStream.LiveStreamRepository

internal object LiveStreamRepositoryFactory : (Scope, ParametersHolder) -> LiveStreamRepository {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): LiveStreamRepository {
        return LiveStreamRepository(
            scope.get<LiveStreamApi>()
        )
    }
}

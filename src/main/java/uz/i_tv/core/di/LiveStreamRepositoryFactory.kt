/*
 * Builds a LiveStreamRepository for Koin from one dependency fetched out of the scope; lookup-time
 * parameters are never consulted here.
 */
package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.liveStream.LiveStreamRepository

internal object LiveStreamRepositoryFactory : Function2<Scope, ParametersHolder, LiveStreamRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LiveStreamRepository = LiveStreamRepository(
        scope.get()
    )
}

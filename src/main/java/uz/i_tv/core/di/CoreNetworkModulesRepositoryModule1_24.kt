package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core.repository.liveStream.LiveStreamRepository

internal object CoreNetworkModulesRepositoryModule1_24 : Function2<Scope, a_2, LiveStreamRepository> {
    /**
     * Resolution throws if no definition of the api type is reachable from the scope.
     */
    override fun invoke(scope: Scope, parameters: a_2): LiveStreamRepository = LiveStreamRepository(
        scope.get()
    )
}

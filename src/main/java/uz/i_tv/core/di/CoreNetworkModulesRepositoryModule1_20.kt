package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core.repository.actors.ActorDetailsRepository

internal object CoreNetworkModulesRepositoryModule1_20 : Function2<Scope, a_2, ActorDetailsRepository> {
    /**
     * Only the api dependency is resolved, and the lookup parameters are discarded.
     */
    override fun invoke(scope: Scope, parameters: a_2): ActorDetailsRepository = ActorDetailsRepository(
        scope.get()
    )
}

/*
 * Builds an ActorDetailsRepository for Koin, resolving its single constructor argument from the
 * scope by type and ignoring lookup parameters.
 */
package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.actors.ActorDetailsRepository

internal object ActorDetailsRepositoryFactory : Function2<Scope, ParametersHolder, ActorDetailsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActorDetailsRepository = ActorDetailsRepository(
        scope.get()
    )
}

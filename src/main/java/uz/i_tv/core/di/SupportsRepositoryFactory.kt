/*
 * Builds a SupportsRepository from one dependency that the scope resolves by its inferred type;
 * passed parameters remain unused.
 */
package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.supports.SupportsRepository

internal object SupportsRepositoryFactory : Function2<Scope, ParametersHolder, SupportsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SupportsRepository = SupportsRepository(
        scope.get()
    )
}

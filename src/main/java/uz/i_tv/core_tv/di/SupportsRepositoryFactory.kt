/*
 * Wraps the FaqApi resolved from the Koin scope in a new SupportsRepository; resolution fails when
 * the scope has no FaqApi definition.
 */
package uz.i_tv.core_tv.di

import app.network.api.FaqApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core_tv.repository.supports.SupportsRepository

internal object SupportsRepositoryFactory : (Scope, ParametersHolder) -> SupportsRepository {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SupportsRepository {
        return SupportsRepository(
            scope.get<FaqApi>()
        )
    }
}

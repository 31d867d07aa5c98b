/*
 * Supplies a RadioRepository to Koin, constructing it on every invocation with the RadioApi
 * resolved from the passed scope.
 */
package uz.i_tv.core_tv.di

import app.network.api.RadioApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core_tv.repository.RadioRepository

internal object RadioRepositoryFactory : (Scope, ParametersHolder) -> RadioRepository {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): RadioRepository {
        return RadioRepository(
            scope.get<RadioApi>()
        )
    }
}

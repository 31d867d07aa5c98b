/*
 * Builds a RadioRepository from one dependency fetched by type from the scope; parameters passed
 * in are discarded.
 */
package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.RadioRepository

internal object RadioRepositoryFactory : Function2<Scope, ParametersHolder, RadioRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RadioRepository = RadioRepository(scope.get())
}

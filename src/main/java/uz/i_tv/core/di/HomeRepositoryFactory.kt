/*
 * Creates a HomeRepository from three Koin lookups, the type of each taken from its constructor
 * position; parameters go unused.
 */
package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.home.HomeRepository

internal object HomeRepositoryFactory : Function2<Scope, ParametersHolder, HomeRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeRepository = HomeRepository(scope.get(), scope.get(), scope.get())
}

/*
 * Builds a DetailsRepository from three scope lookups, each typed by the matching constructor
 * parameter; the ParametersHolder is never read.
 */
package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.DetailsRepository

internal object DetailsRepositoryFactory : Function2<Scope, ParametersHolder, DetailsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DetailsRepository = DetailsRepository(scope.get(), scope.get(), scope.get())
}

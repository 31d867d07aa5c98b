/*
 * Supplies Koin with a CatalogueRepository whose only argument is fetched from the scope;
 * resolution fails if no matching definition exists.
 */
package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.CatalogueRepository

internal object CatalogueRepositoryFactory : Function2<Scope, ParametersHolder, CatalogueRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CatalogueRepository = CatalogueRepository(scope.get())
}

/*
 * Produces a DetailsRepository from three dependencies resolved out of the Koin scope: two APIs
 * plus a DetailsDataSource.
 */
package uz.i_tv.core_tv.di

import app.network.api.ContentDetailsApi
import app.network.api.ExtraDetailsApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.network.api.DetailsDataSource
import uz.i_tv.core_tv.repository.DetailsRepository

internal object DetailsRepositoryFactory : (Scope, ParametersHolder) -> DetailsRepository {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): DetailsRepository {
        // The positional order ContentDetailsApi, ExtraDetailsApi, DetailsDataSource must follow
        // the constructor; a missing definition for any one stops creation.
        return DetailsRepository(
            scope.get<ContentDetailsApi>(),
            scope.get<ExtraDetailsApi>(),
            scope.get<DetailsDataSource>()
        )
    }
}

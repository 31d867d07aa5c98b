/*
 * Builds a CouponsRepository from the CouponsApi held by the Koin scope; the same API type also
 * feeds CouponsDataSource in this package.
 */
package uz.i_tv.core_tv.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.network.api.CouponsApi
import uz.i_tv.core_tv.repository.user.CouponsRepository

internal object CouponsRepositoryFactory : (Scope, ParametersHolder) -> CouponsRepository {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): CouponsRepository {
        return CouponsRepository(
            scope.get<CouponsApi>(),
        )
    }
}

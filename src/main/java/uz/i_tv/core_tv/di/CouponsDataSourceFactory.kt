/*
 * Gives Koin a CouponsDataSource whose single constructor argument, CouponsApi, is looked up in
 * the scope the definition is evaluated in.
 */
package uz.i_tv.core_tv.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.network.api.CouponsApi
import uz.i_tv.core_tv.repository.user.CouponsDataSource

internal object CouponsDataSourceFactory : (Scope, ParametersHolder) -> CouponsDataSource {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): CouponsDataSource {
        return CouponsDataSource(
            scope.get<CouponsApi>(),
        )
    }
}

/*
 * Creates a CouponsRepository by pulling its one dependency from the Koin scope; passed parameters
 * play no part in it.
 */
package uz.i_tv.core.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core.repository.user.CouponsRepository

internal object CouponsRepositoryFactory : Function2<Scope, ParametersHolder, CouponsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CouponsRepository = CouponsRepository(scope.get())
}

/*
 * Creates a SignUpRepository for Koin from the same AuthApi type that AuthRepositoryFactory
 * resolves.
 */
package uz.i_tv.core_tv.di

import app.network.api.AuthApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core_tv.repository.SignUpRepository

internal object SignUpRepositoryFactory : (Scope, ParametersHolder) -> SignUpRepository {
    override fun invoke(scope: Scope, it: ParametersHolder): SignUpRepository {
        // Only the API instance is looked up in the scope.
        return SignUpRepository(scope.get<AuthApi>())
    }
}

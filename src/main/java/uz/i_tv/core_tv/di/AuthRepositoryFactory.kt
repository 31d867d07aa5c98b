/*
 * Builds an AuthRepository for Koin by pulling the AuthApi instance out of the resolving scope.
 */
package uz.i_tv.core_tv.di

import app.network.api.AuthApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import uz.i_tv.core_tv.repository.AuthRepository

internal object AuthRepositoryFactory : (Scope, ParametersHolder) -> AuthRepository {
    override fun invoke(scope: Scope, it: ParametersHolder): AuthRepository {
        // Resolution fails if no AuthApi definition is registered.
        return AuthRepository(scope.get<AuthApi>())
    }
}

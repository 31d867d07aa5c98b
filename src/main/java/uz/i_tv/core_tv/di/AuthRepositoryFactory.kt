package uz.i_tv.core_tv.di

import app.network.api.AuthApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core_tv.repository.AuthRepository

internal object AuthRepositoryFactory : (Scope, a_2) -> AuthRepository {
    /**
     * Builds a new AuthRepository around the AuthApi resolved from the given scope.
     */
    override fun invoke(scope: Scope, it: a_2): AuthRepository {
        return AuthRepository(scope.get<AuthApi>())
    }
}

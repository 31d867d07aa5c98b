package uz.i_tv.core_tv.di

import auth.AuthApi
import org.koin.core.scope.Scope
import se.a_2
import uz.i_tv.core_tv.repository.AuthRepository

internal object AuthRepositoryFactory : (Scope, a_2) -> AuthRepository {
    /**
     * Builds a new AuthRepository around the AuthApi resolved from the given scope.
     */
    override fun invoke(scope: Scope, it: a_2): AuthRepository {
        return AuthRepository(scope.get<AuthApi>())
    }
}

package uz.i_tv.core_tv.di

import app.network.api.AuthApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2
import uz.i_tv.core_tv.repository.SignUpRepository

internal object SignUpRepositoryFactory : (Scope, a_2) -> SignUpRepository {
    /**
     * Koin throws here if no AuthApi definition is registered in the scope.
     */
    override fun invoke(scope: Scope, it: a_2): SignUpRepository {
        return SignUpRepository(scope.get<AuthApi>())
    }
}

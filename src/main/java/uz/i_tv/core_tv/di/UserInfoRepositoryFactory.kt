/*
 * Builds a UserInfoRepository from the given Koin scope by resolving the unqualified UserApi and
 * then AuthApi; if either has no definition, the call throws.
 */
package uz.i_tv.core_tv.di

import app.network.api.AuthApi
import app.network.api.UserApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.core_tv.repository.user.UserInfoRepository

object UserInfoRepositoryFactory : (Scope, ParametersHolder) -> UserInfoRepository {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): UserInfoRepository { return UserInfoRepository(scope.get(UserApi::class, null, null), scope.get(AuthApi::class, null, null), )

    }
}

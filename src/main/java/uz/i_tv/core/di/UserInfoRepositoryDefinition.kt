/*
 * Gives Koin a UserInfoRepository built from the UserApi and AuthApi singletons.
 */
package uz.i_tv.core.di

import app.api.AuthApi
import app.api.UserApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import uz.i_tv.core.repository.user.UserInfoRepository

internal object UserInfoRepositoryDefinition : Function2<Scope, ParametersHolder, UserInfoRepository> {
    /**
     * The parameters are ignored, and each get fails if its API is not bound.
     */
    public override fun invoke(scope: Scope, parameters: ParametersHolder): UserInfoRepository = UserInfoRepository(
        scope.get<UserApi>(UserApi::class, null, null),
        scope.get<AuthApi>(AuthApi::class, null, null)
    )
}

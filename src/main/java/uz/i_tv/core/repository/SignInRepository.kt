/*
 * Exposes four authentication calls of AuthApi as suspend functions, each passing its request
 * model unchanged to one AuthApi call inside the handle block inherited from BaseRepo and
 * returning the resulting Flow of Result. The injected authApi is the only state the methods
 * share, so they can be called in any order.
 */
package uz.i_tv.core.repository

import app.api.AuthApi
import kotlinx.coroutines.flow.Flow
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.auth.CheckStatusCodeAuthRequestDataModel
import uz.i_tv.core.model.auth.GetCodeAuthDataModel
import uz.i_tv.core.model.auth.GetCodeAuthRequestDataModel
import uz.i_tv.core.model.auth.RequestLoginSocialModel
import uz.i_tv.core.model.auth.RequestSignInModel
import uz.i_tv.core.model.user.UserDataModel

class SignInRepository(
    private val authApi: AuthApi
) : BaseRepo() {
    suspend fun checkStatusCodeAuth(checkStatusCodeAuth: CheckStatusCodeAuthRequestDataModel): Flow<Result<UserDataModel>> =
        handle { authApi.checkStatusCodeAuth(checkStatusCodeAuth) }

    /**
     * Of the four methods, only this one yields GetCodeAuthDataModel; the other three yield
     * UserDataModel.
     */
    suspend fun getCodeForAuth(getCodeAuthDataModel: GetCodeAuthRequestDataModel): Flow<Result<GetCodeAuthDataModel>> =
        handle { authApi.getCodeForAuth(getCodeAuthDataModel) }

    suspend fun loginSocial(loginSocialModel: RequestLoginSocialModel): Flow<Result<UserDataModel>> =
        handle { authApi.loginSocial(loginSocialModel) }

    suspend fun signIn(signInBody: RequestSignInModel): Flow<Result<UserDataModel>> =
        handle { authApi.signIn(signInBody) }
}

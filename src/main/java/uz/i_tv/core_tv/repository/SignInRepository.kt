/*
 * Exposes the sign-in requests as flows. Each method hands its request model to the matching
 * AuthApi call inside BaseRepo's handle, which yields a Flow of Result2 holding the bare response
 * data. The repository keeps no state, and AuthApi is its only dependency.
 */
package uz.i_tv.core_tv.repository

import app.network.api.AuthApi
import kotlinx.coroutines.flow.Flow
import uz.i_tv.core_tv.core.repo.BaseRepo
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.auth.CheckStatusCodeAuthRequestDataModel
import uz.i_tv.core_tv.model.auth.GetCodeAuthDataModel
import uz.i_tv.core_tv.model.auth.GetCodeAuthRequestDataModel
import uz.i_tv.core_tv.model.auth.RequestLoginSocialModel
import uz.i_tv.core_tv.model.auth.RequestSignInModel
import uz.i_tv.core_tv.model.user.UserDataModel

class SignInRepository(private val authApi: AuthApi) : BaseRepo() {
    /**
     * The authApi call sits inside a lambda, so handle decides when and whether the request
     * actually runs.
     */
    suspend fun checkStatusCodeAuth(model: CheckStatusCodeAuthRequestDataModel): Flow<Result2<UserDataModel>> = handle { authApi.checkStatusCodeAuth(model) }

    suspend fun getCodeForAuth(model: GetCodeAuthRequestDataModel): Flow<Result2<GetCodeAuthDataModel>> = handle { authApi.getCodeForAuth(model) }

    suspend fun loginSocial(model: RequestLoginSocialModel): Flow<Result2<UserDataModel>> = handle { authApi.loginSocial(model) }

    suspend fun signIn(model: RequestSignInModel): Flow<Result2<UserDataModel>> = handle { authApi.signIn(model) }

}

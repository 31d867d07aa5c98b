/*
 * Exposes sign-up as one suspend call that passes the request body unchanged to AuthApi.signUp
 * through BaseRepo's handleX rather than handle, returning a Flow of Result that wraps
 * ResponseBaseModel<Any>.
 */
package uz.i_tv.core.repository

import app.api.AuthApi
import kotlinx.coroutines.flow.Flow
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.auth.RequestSignUpModel

class SignUpRepository(
    private val authApi: AuthApi
) : BaseRepo() {
    suspend fun signUp(signUpBody: RequestSignUpModel): Flow<Result<ResponseBaseModel<Any>>> =
        handleX { authApi.signUp(signUpBody) }
}

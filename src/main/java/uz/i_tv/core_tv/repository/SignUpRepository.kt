/*
 * Exposes sign-up and email-confirmation requests as flows, routing each request model to its
 * AuthApi call through BaseRepo's handleX. Unlike the sign-in methods, results keep the
 * ResponseBaseModel wrapper, so callers receive it along with its data.
 */
package uz.i_tv.core_tv.repository

import app.network.api.AuthApi
import kotlinx.coroutines.flow.Flow
import uz.i_tv.core_tv.core.repo.BaseRepo
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.auth.RequestConfirmEmailModel
import uz.i_tv.core_tv.model.auth.RequestResendCodeModel
import uz.i_tv.core_tv.model.auth.RequestSignUpModel
import uz.i_tv.core_tv.model.user.ResetPassConfirmCodeDataModel

class SignUpRepository(private val authApi: AuthApi) : BaseRepo() {
    suspend fun confirmEmail(model: RequestConfirmEmailModel): Flow<Result2<ResponseBaseModel<ResetPassConfirmCodeDataModel>>> = handleX { authApi.confirmEmail(model) }

    /**
     * The payload is typed as Any here and in signUp, so callers cannot rely on a specific data
     * shape.
     */
    suspend fun resendCode(model: RequestResendCodeModel): Flow<Result2<ResponseBaseModel<Any>>> = handleX { authApi.resendCode(model) }

    suspend fun signUp(model: RequestSignUpModel): Flow<Result2<ResponseBaseModel<Any>>> = handleX { authApi.signUp(model) }

}

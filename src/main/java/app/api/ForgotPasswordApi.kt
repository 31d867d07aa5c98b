/*
 * Password reset as three POST calls: sending a code, validating it and changing the password;
 * only validation returns a typed payload, the other two ResponseBaseModel<Any>.
 */
package app.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.forgotPassword.RequestChangePasswordModel
import uz.i_tv.core.model.forgotPassword.RequestSendCodeModel
import uz.i_tv.core.model.forgotPassword.RequestValidateCodeModel
import uz.i_tv.core.model.forgotPassword.ValidateCodeDataModel

interface ForgotPasswordApi {
    @POST("auth/forgot-password/send-code")
    suspend fun sendCode(@Body body: RequestSendCodeModel): Response<ResponseBaseModel<Any>>

    @POST("auth/forgot-password/validate-code")
    suspend fun validateCode(@Body body: RequestValidateCodeModel): Response<ResponseBaseModel<ValidateCodeDataModel>>

    /**
     * This RequestChangePasswordModel is the forgotPassword one, not the user one that UserApi
     * sends to user/change-password.
     */
    @POST("auth/forgot-password/change-password")
    suspend fun changePassword(@Body body: RequestChangePasswordModel): Response<ResponseBaseModel<Any>>
}

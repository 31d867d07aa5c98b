/*
 * Declares Retrofit endpoints for signing in: password sign-in, sign-up with email confirmation
 * and code resend, social login, sign-out, and a pair of calls that request a code and then check
 * its status. Every method returns Response, so HTTP errors come back as values rather than
 * exceptions.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.*
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.auth.CheckStatusCodeAuthRequestDataModel
import uz.i_tv.core_tv.model.auth.GetCodeAuthDataModel
import uz.i_tv.core_tv.model.auth.GetCodeAuthRequestDataModel
import uz.i_tv.core_tv.model.auth.RequestConfirmEmailModel
import uz.i_tv.core_tv.model.auth.RequestLoginSocialModel
import uz.i_tv.core_tv.model.auth.RequestResendCodeModel
import uz.i_tv.core_tv.model.auth.RequestSignInModel
import uz.i_tv.core_tv.model.auth.RequestSignUpModel
import uz.i_tv.core_tv.model.user.ResetPassConfirmCodeDataModel
import uz.i_tv.core_tv.model.user.UserDataModel

interface AuthApi {
    @POST("auth/sign-in")
    suspend fun signIn(@Body body: RequestSignInModel): Response<ResponseBaseModel<UserDataModel>>

    /**
     * The sign-up payload is declared as Any, which leaves its shape to whatever the converter
     * produces.
     */
    @POST("auth/sign-up")
    suspend fun signUp(@Body body: RequestSignUpModel): Response<ResponseBaseModel<Any>>

    /**
     * Confirmation answers with a ResetPassConfirmCodeDataModel from the user model package, not a
     * UserDataModel.
     */
    @POST("auth/confirm-email")
    suspend fun confirmEmail(@Body body: RequestConfirmEmailModel): Response<ResponseBaseModel<ResetPassConfirmCodeDataModel>>

    @POST("auth/resend-code")
    suspend fun resendCode(@Body body: RequestResendCodeModel): Response<ResponseBaseModel<Any>>

    @POST("auth/sign-out")
    suspend fun signOut(): Response<ResponseBaseModel<Any>>

    @POST("auth/login-social")
    suspend fun loginSocial(@Body body: RequestLoginSocialModel): Response<ResponseBaseModel<UserDataModel>>

    @POST("auth/code/get-code")
    suspend fun getCodeForAuth(@Body body: GetCodeAuthRequestDataModel): Response<ResponseBaseModel<GetCodeAuthDataModel>>

    /**
     * Returns the same UserDataModel type as signIn and loginSocial.
     */
    @POST("auth/code/check-status")
    suspend fun checkStatusCodeAuth(@Body body: CheckStatusCodeAuthRequestDataModel): Response<ResponseBaseModel<UserDataModel>>
}

/*
 * Forwards the password-recovery requests (send code, validate code, change password) to the
 * forgot-password API, each wrapped by an inherited base-repository helper.
 */
package uz.i_tv.core.repository.user

import app.api.ForgotPasswordApi
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.forgotPassword.RequestChangePasswordModel
import uz.i_tv.core.model.forgotPassword.RequestSendCodeModel
import uz.i_tv.core.model.forgotPassword.RequestValidateCodeModel

class ForgotPasswordRepo(private val api: ForgotPasswordApi) : BaseRepo() {
    suspend fun sendCode(request: RequestSendCodeModel) = handleX { api.sendCode(request) }

    suspend fun changePassword(request: RequestChangePasswordModel) =
        handleX { api.changePassword(request) }

    /**
     * Validation goes through the inherited handle rather than handleX, unlike the other two calls
     * here.
     */
    suspend fun validateCode(request: RequestValidateCodeModel) =
        handle { api.validateCode(request) }
}

/*
 * Sends email-confirmation and code-resend requests to AuthApi. Each request model is passed
 * through unchanged, and both calls are wrapped by handleX rather than handle.
 */
package uz.i_tv.core.repository

import app.api.AuthApi
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.auth.RequestConfirmEmailModel
import uz.i_tv.core.model.auth.RequestResendCodeModel

class ConfirmEmailRepository(private val authApi: AuthApi) : BaseRepo() {

    suspend fun confirmEmail(confirmEmail: RequestConfirmEmailModel) = handleX { authApi.confirmEmail(confirmEmail) }
    suspend fun resendCode(model: RequestResendCodeModel) = handleX { authApi.resendCode(model) }
}

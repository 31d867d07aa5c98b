/*
 * Wraps each step of the password reset exchange as a repository flow shared in viewModelScope:
 * sending a code to a phone, checking that code against a token, and setting the new password with
 * a token.
 */
package uz.i_tv.player.ui.auth.reset_password

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.forgotPassword.RequestChangePasswordModel
import uz.i_tv.core.model.forgotPassword.RequestSendCodeModel
import uz.i_tv.core.model.forgotPassword.RequestValidateCodeModel
import uz.i_tv.core.model.forgotPassword.ValidateCodeDataModel
import uz.i_tv.core.repository.user.ForgotPasswordRepo

class ResetPasswordVM(private val repository: ForgotPasswordRepo) : BaseViewModel() {
    /**
     * Each call builds a new shared flow. Lazily starts the repository request only when the first
     * collector arrives and keeps it running until viewModelScope is cancelled. Later collectors
     * get no replay of earlier results.
     */
    suspend fun sendCode(phone: String): SharedFlow<Result<Any>> {
        return repository.sendCode(
            RequestSendCodeModel(
                phone
            )
        ).shareIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily
        )
    }

    suspend fun validateCode(token: String, code: String): SharedFlow<Result<ValidateCodeDataModel>> {
        return repository.validateCode(
            RequestValidateCodeModel(
                token,
                code
            )
        ).shareIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily
        )
    }

    /**
     * The arguments arrive as password then token, but they are placed into the request model as
     * token then password.
     */
    suspend fun changePassword(password: String, token: String): SharedFlow<Result<Any>> {
        return repository.changePassword(
            RequestChangePasswordModel(
                token,
                password
            )
        ).shareIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily
        )
    }
}

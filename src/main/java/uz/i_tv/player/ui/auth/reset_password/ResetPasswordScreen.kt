/*
 * Lets a user set a new password, sending it with the reset token taken from the navigation
 * arguments. Both fields must hold at least 8 characters, and the confirmation must equal the
 * password. Only then does a tap on the reset button call the view model's changePassword and
 * collect its results. A success result opens a dialog whose callback navigates back.
 */
package uz.i_tv.player.ui.auth.reset_password

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.navArgs
import app.ui.dialog.PasswordChangedDialog
import extensions.setTextColorRes
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.Result
import uz.i_tv.player.R
import uz.i_tv.player.databinding.ScreenResetPasswordBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class ResetPasswordScreen :
    BaseFragment(R.layout.screen_reset_password) {

    private val binding: ScreenResetPasswordBinding by viewBinding(ScreenResetPasswordBinding::bind)
    private val resetVM: ResetPasswordVM by viewModel<ResetPasswordVM>()
    private val args: ResetPasswordScreenArgs by navArgs()

    /**
     * Runs both checks before returning, so both fields can show an error at once. Returns true
     * only when both getters give non-null.
     */
    private fun validateInputs(): Boolean {
        var isValid = true

        if (getPassword().isNullOrEmpty()) {
            binding.etPassword.setErrorText("Не правильный пароль")
            isValid = false
        }
        if (getConfirmPassword().isNullOrEmpty()) {
            binding.etConfirmPassword.setErrorText("Не правильный пароль")
            isValid = false
        }
        Log.d("ZZZ", Boolean::class.javaObjectType.simpleName + " " + isValid)

        return isValid
    }

    /**
     * Null counts as invalid, so a 7-character entry fails validation the same way an empty one
     * does.
     */
    private fun getPassword(): String? {
        val password = binding.etPassword.getText()
        if (password.length < 8) return null
        return password

    }


    /**
     * Non-null only when the text has at least 8 characters and equals the password field, so a
     * non-null result means the two fields match.
     */
    private fun getConfirmPassword(): String? {
        val confirmPassword = binding.etConfirmPassword.getText()
        if (confirmPassword.length < 8) return null
        if (getPassword() != confirmPassword) {
            return null
        }
        return confirmPassword
    }

    override fun setupViews() {
        // The fragment itself is the listener, and onClick routes each tap by view id.
        binding.btReset.setOnClickListener(this)
        binding.btBack.setOnClickListener(this)
        binding.etConfirmPassword.getEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only restyles the reset button, turning it green once the confirmation has more than
            // one character. Taps still go through validateInputs whatever the style.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length > 1) {
                    binding.btReset.setBackgroundResource(R.drawable.bg_bt_rounded_green)
                    binding.btReset.setTextColorRes(R.color.white80)
                } else {
                    binding.btReset.setBackgroundResource(R.drawable.bg_bt_rounded_20)
                    binding.btReset.setTextColorRes(R.color.white50)
                }
            }
        })
    }

    override fun onClick(v: View) {
        Log.d("ZZZ", View::class.java.simpleName + " " + v)

        when (v.id) {
            R.id.btBack -> {
                navigateBack()
            }

            R.id.btReset -> {
                if (validateInputs()) {
                    // withStarted waits until the view lifecycle is at least STARTED. The inner
                    // launch then runs the collection as a child of this view-scoped coroutine.
                    // collectLatest drops the handling of an older result when a newer one
                    // arrives.
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewLifecycleOwner.withStarted {
                            launch {
                                resetVM.changePassword(
                                    password = getPassword()!!,
                                    token = args.resetToken
                                ).collectLatest { collectChangePassword(it) }
                            }
                        }
                    }

                }
            }
        }
    }

    private fun collectChangePassword(it: Result<Any>) {
        // Only the success case gets a handler here.
        it.collect(
            onSuccess = {
                PasswordChangedDialog {
                    navigateBack()
                }.show(childFragmentManager, "SUCCESS_PASSWORD_CHANGED_DF")
            }
        )
    }
}

/*
 * Lets the user change their password in a standalone activity with two text fields, a save button
 * and ProfileVM. Focus listeners open and close the soft keyboard, and the Done action moves focus
 * from the new password to the current one and then to save. Save checks both fields before
 * calling changePassword. Observers on passwordResult, buttonEnabled and errorChannel close the
 * screen on success, show or hide save, and toast errors.
 */
package uz.i_tv.player_tv.ui.page_profile.account_detail

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import uz.i_tv.core_tv.model.user.PasswordChangeModel
import app.settings.AppUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.model.ErrorModel2
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.ChangePasswordBinding
import uz.i_tv.player_tv.ui.page_profile.ProfileVM
import ui.toast.ToastHelper
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show

class ChangePasswordScreen : BaseActivity() {
    private val viewModel: ProfileVM by viewModel()
    private lateinit var binding: ChangePasswordBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Shows the keyboard implicitly when the field gains focus, and hides it for that window
        // when focus leaves.
        binding.newPasswordText.setOnFocusChangeListener { view, hasFocus  ->
            if (hasFocus){
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.newPasswordText, InputMethodManager.SHOW_IMPLICIT)
            }else{
                val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        binding.currentPasswordText.setOnFocusChangeListener { view, hasFocus  ->
            if (hasFocus){
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.currentPasswordText, InputMethodManager.SHOW_IMPLICIT)
            }else{
                val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }


        // Returning false leaves the action unconsumed, so the default editor handling still runs
        // after focus moves.
        binding.newPasswordText.setOnEditorActionListener{ _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE){
                binding.currentPasswordText.requestFocus()
            }
            false
        }

        binding.currentPasswordText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.saveBtn.requestFocus()
            }
            false
        }

        binding.saveBtn.setOnClickListener { _ ->

            if (with(AppUtils) { currentPassword.hasMinimumLength() } && newPassword.isNotEmpty()) {
                // The new password is passed first and the current one second.
                viewModel.changePassword(PasswordChangeModel(newPassword, currentPassword))
            } else {
                showToast(getString(R.string.fillAllFields))
            }
        }

        viewModel.passwordResult.observe(this){changed(it)}
        viewModel.buttonEnabled.observe(this){updateSaveButton(it)}
        viewModel.errorChannel. observe(this){showError(it)}
    }


    /**
     * Only code 200 shows the server message and closes the activity. Any other code, or null,
     * leaves the screen open with no feedback from here.
     */
    private fun changed(data: ResponseBaseModel<Any>?) {
        data?.let {
            if (data.code == 200) {
                ToastHelper.showActivityCustomToast(
                    this,
                    data.message.toString()
                )
                finish()
            }
        }
    }

    private fun updateSaveButton(enabled: Boolean) {
        if (enabled) binding.saveBtn.show()
        else binding.saveBtn.hide()
    }

    private fun showError(message: ErrorModel2?) {
        message?.let { showToast(it.message.toString()) }
    }

    /**
     * Both getters read the field text on each access, so the save check sees what is typed at
     * click time.
     */
    private val currentPassword: String get() = binding.currentPasswordText.text.toString()
    private val newPassword: String get() = binding.newPasswordText.text.toString()
}

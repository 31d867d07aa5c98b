/*
 * A full-screen dialog collects the old, new and repeated passwords and sends a change request
 * through its own AccountInfoVM. The Save button is enabled only while the repeat field has text;
 * the full checks run on submit. Success from the change LiveData with code 200 shows the server
 * message and closes the dialog. Errors from the errors LiveData show a message and leave the
 * dialog open, so the user can retry.
 */
package uz.i_tv.player.ui.acountInfoAndChange

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import databinding.DialogChangePasswordBinding
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.user.RequestChangePasswordModel
import uz.i_tv.core.utils.Utils
import uz.i_tv.player.R
import uz.i_tv.player.ui.profile.acountInfoAndChange.AccountInfoVM
import messaging.FragmentMessenger as DialogMessages

class ChangePasswordDialog : DialogFragment() {

    private lateinit var binding: DialogChangePasswordBinding
    /**
     * Koin scopes this view model to the dialog, so the results observed below come only from
     * requests made here.
     */
    private val viewModel by viewModel<AccountInfoVM>()

    override fun getTheme(): Int = R.style.BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists by then; this stretches the themed
        // window to fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener { onCancelClicked(it) }
        // Starts disabled to match the empty repeat field, because the watcher only reacts to
        // later edits.
        binding.saveButton.isEnabled = false
        binding.saveButton.isClickable = false
        binding.saveButton.setOnClickListener { onSubmitClicked(it) }

        viewModel.changePasswordLiveData.observe(viewLifecycleOwner) {
            onPasswordChanged(it)
        }

        viewModel.errors.observe(viewLifecycleOwner) {
            onPasswordError(it)
        }

        binding.enterNewPasswordAgain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Only the repeat field is watched, so an enabled button says nothing about the
                // old or new password fields.
                if (editable!!.isNotEmpty()){
                    binding.saveButton.setCardBackgroundColor(Color.parseColor("#52B038"))
                    binding.saveButtonText.setTextColor(Color.parseColor("#FFFFFFFF"))
                    binding.saveButton.isEnabled = true
                    binding.saveButton.isClickable = true
                }else{
                    // The disabled look uses resource colors, while the enabled look uses
                    // hard-coded green and white.
                    binding.saveButton.setCardBackgroundColor(ResourcesCompat.getColor(resources, R.color.white_10, resources.newTheme()))
                    binding.saveButtonText.setTextColor(ResourcesCompat.getColor(resources, R.color.white50, resources.newTheme()))
                    binding.saveButton.isEnabled = false
                    binding.saveButton.isClickable = false
                }
            }
        })

    }

    private fun onCancelClicked(view: View) {
        dialog?.dismiss()
    }

    private fun onSubmitClicked(view: View) {
        val newPassword = binding.enterNewPassword.text.toString()
        val repeatNewPassword = binding.enterNewPasswordAgain.text.toString()
        val oldPassword = binding.enterOldPassword.text.toString()

        // All three checks must pass. For example, new "abc12345", repeat "abc12345" and a
        // non-empty old password send the request, while a repeat of "abc1234" shows the error
        // instead.
        if (with(Utils) { newPassword.isValidPassword() } && oldPassword.isNotEmpty() && newPassword == repeatNewPassword) {
            viewModel.loadChangePassword(
                RequestChangePasswordModel(
                    oldPassword,
                    newPassword
                )
            )
        } else {
            DialogMessages.showErrorMessage(
                this@ChangePasswordDialog,
                "Новый пароль должен быть минимум 8 символов, только латинские буквы и числа"
            )
        }
    }

    private fun onPasswordChanged(responseBaseModel: ResponseBaseModel<Any>?) {
        responseBaseModel?.apply {
            // Only code 200 shows success and dismisses; any other code in this model leaves the
            // dialog unchanged with no message.
            if (responseBaseModel.code == 200) {
                DialogMessages.showSuccessMessage(
                    this@ChangePasswordDialog,
                    responseBaseModel.message.toString()
                )
                dialog?.dismiss()
            }
        }
    }

    private fun onPasswordError(errorModel: ErrorModel?) {
        errorModel?.apply {
            // The dialog stays open after an error, so the fields keep their input for another
            // attempt.
            DialogMessages.showErrorMessage(this@ChangePasswordDialog, errorModel.message.toString())
        }
    }

}

/*
 * A fragment where the user enters an email to request a password reset code. Typing restyles the
 * reset button. Tapping reset rejects empty input, then collects the view model's sendCode flow
 * within the view lifecycle. The progress bar follows the loading state, and on success the screen
 * navigates to the confirm screen with the email. sendCodeJob keeps the running collection so that
 * the next tap cancels it.
 */
package uz.i_tv.player.ui.auth.reset_password

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.Result
import uz.i_tv.player.R
import uz.i_tv.player.databinding.ScreenForgotPasswordBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import extensions.setTextColorRes

class ForgotPasswordScreen : BaseFragment(R.layout.screen_forgot_password) {

    private val binding by viewBinding(ScreenForgotPasswordBinding::bind)
    private val resetVM by viewModel<ResetPasswordVM>()
    /**
     * The current sendCode collection; null until the first non-empty submit.
     */
    private var sendCodeJob: Job? = null

    override fun setupViews() {
        with(binding) {
            backButton.setOnClickListener(this@ForgotPasswordScreen)
            resetButton.setOnClickListener(this@ForgotPasswordScreen)
            inputMail.getEditText().addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    updateResetButton(editable)
                }

                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    /**
     * Only the style changes, and the button stays clickable. The text must be longer than one
     * character: "a" keeps the dim style, while "ab" turns green.
     */
    private fun updateResetButton(text: Editable?) {
        if (text.toString().length > 1) {
            binding.resetButton.apply {
                setBackgroundResource(R.drawable.bg_bt_rounded_green)
                setTextColorRes(R.color.white80)
            }
        } else {
            binding.resetButton.apply {
                setBackgroundResource(R.drawable.bg_bt_rounded_20)
                setTextColorRes(R.color.white50)
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Both buttons were given this fragment as their click listener in setupViews, and the
            // view id picks the action.
            R.id.btBack -> navigateBack()
            R.id.btReset -> handleResetButton()
        }
    }

    private fun handleResetButton() {
        // Only empty text is rejected, with no format check, so a one-character entry still
        // reaches sendCode.
        if (binding.inputMail.getText().isEmpty()) {
            binding.inputMail.setErrorText(getString(R.string.not_valid_email_error))
            return
        }
        // Cancelling first keeps repeated taps from stacking parallel collections.
        sendCodeJob?.cancel()
        sendCodeJob = viewLifecycleOwner.lifecycleScope.launch {
            // The withStarted block cannot suspend, so the inner launch runs the collection as a
            // child of sendCodeJob, which the cancel above stops.
            viewLifecycleOwner.withStarted {
                launch {
                    // Each click replaces the previous collection of sendCode.
                    resetVM.sendCode(binding.inputMail.getText()).collectLatest(::collectSendCodeResource)
                }
            }
        }
    }

    /**
     * On success, the email passed to navigation is read from the field at that moment.
     */
    private fun collectSendCodeResource(result: Result<Any>) {
        result.collect(onLoading = { loading ->
            if (loading) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        }, onSuccess = {
            findNavController().navigate(
                ConfirmToResetDirections.actionToConfirmToResetScreen(
                    binding.inputMail.getText()
                )
            )
        })
    }

}

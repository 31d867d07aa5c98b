/*
 * Lets the user enter a reset code for the email from the navigation arguments, checks it through
 * ResetPasswordVM, and on success opens the reset-password screen with the returned token.
 * setupViews wires a text watcher that only restyles the confirm button and a click handler that
 * starts validation. Each click cancels the previous validation job, so only the latest request
 * can navigate.
 */
package uz.i_tv.player.ui.auth.reset_password

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import utils.ViewUtils.hide
import extensions.setTextColorRes as setColor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.forgotPassword.ValidateCodeDataModel
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentConfirmPasswordBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class ConfirmToResetScreen : BaseFragment(R.layout.fragment_confirm_password) {

    private val binding by viewBinding(FragmentConfirmPasswordBinding::bind)

    private val resetVM by viewModel<ResetPasswordVM>()
    /**
     * Read from the input on every access, so a click validates the text shown at that moment.
     */
    private val code get() = binding.codeInput.getText()
    private val args: ConfirmToResetScreenArgs by navArgs()
    /**
     * Holds the running validation coroutine so the next click can cancel it first.
     */
    private var validateJob: Job? = null

    override fun setupViews() {
        binding.titleText.setText(R.string.label_reset_password)
        // The button stays enabled whatever the input length; the watcher changes only its look.
        binding.confirmButton.isEnabled = true
        hide(binding.timer)
        binding.codeInput.getEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                updateButtonState(s)
            }

        })
        binding.confirmButton.setOnClickListener(::onNextClicked)
        binding.root.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    private fun updateButtonState(s: Editable?) {
        // Five or more characters give the green style: "1234" stays dimmed and "12345" turns
        // green. A null Editable becomes "null", length 4, so it stays dimmed.
        if (s.toString().length > 4) {
            binding.confirmButton.setBackgroundResource(R.drawable.bg_bt_rounded_green)
            binding.confirmButton.setColor(R.color.white80)
        } else {
            binding.confirmButton.setBackgroundResource(R.drawable.bg_bt_rounded_20)
            binding.confirmButton.setColor(R.color.white50)
        }
    }

    private fun onNextClicked(view: View) {
        validateJob?.cancel()
        // Scoped to the view lifecycle, so collection stops when the view is destroyed.
        validateJob = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.withStarted {
                // The withStarted block cannot suspend, so collection runs in a child coroutine.
                // Each click replaces the previous collection.
                launch {
                    resetVM.validateCode(args.mail, code).collectLatest(::collectValidateCode)
                }
            }
        }
    }

    private fun collectValidateCode(it: Result<ValidateCodeDataModel>) {
        // Only the success handler is supplied here; it navigates with the token from the
        // validated code.
        it.collect(onSuccess = { data ->
            val token = data.token
            findNavController().navigate(ResetPasswordDirections.actionToResetPassword(token))
        })
    }
}

/*
 * Checks the code sent to the email from the navigation args through ConfirmEmailVM. A non-null
 * result shows success, logs a complete_registration analytics event and moves to sign-in with the
 * email and new password. timerState drives the resend gate: true starts a 60-second countdown
 * that keeps bottomLayout hidden, and false hides the timer and shows bottomLayout. The view
 * model's loading and errors LiveData feed the progress dialog and error messages.
 */
package uz.i_tv.player.ui.auth

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.firebase.analytics.FirebaseAnalytics
import uz.i_tv.player.databinding.FragmentConfirmPasswordBinding
import messaging.FragmentMessenger
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.utils.AppUtils
import uz.i_tv.player.R

class ConfirmEmailFragment : Fragment(R.layout.fragment_confirm_password) {
    //BINDING
    private val binding: FragmentConfirmPasswordBinding by viewBinding(FragmentConfirmPasswordBinding::bind)
    private val viewModel: ConfirmEmailVM by viewModel()
    private val args: ConfirmEmailFragmentArgs by navArgs()
    private val progressDialog: AlertDialog by lazy { with(AppUtils) { createLoadingDialog() } }
    /**
     * True starts a new countdown and false reveals the resend area; while the value is unset the
     * observer does nothing.
     */
    private val timerState = MutableLiveData<Boolean>()
    /**
     * Assigned each time the timerState observer sees true, and cancelled in onStop.
     */
    private lateinit var timeHandler: CountDownTimer

    /**
     * [setupViews] -  viewlarni sozlash
     */

    private fun setupViews() {
        // This is set before observeViewModel attaches the observer, so the countdown starts as
        // soon as that observer becomes active.
        timerState.value = true

        binding.codeInput.getEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The button is enabled only while the field holds text, and its colour switches
            // between white50 and white to match.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    binding.confirmButton.isEnabled = false
                    binding.confirmButton.setTextColor(resources.getColor(R.color.white50))
                } else {
                    binding.confirmButton.isEnabled = true
                    binding.confirmButton.setTextColor(resources.getColor(R.color.white))
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.confirmButton.setOnClickListener {
            if (binding.codeInput.getText().isEmpty()) {
                binding.codeInput.setErrorText("Blank is empty!")
            } else {

                viewModel.confirmEmail(args.mail, binding.codeInput.getText())

                // Only a non-null response counts as success; a null value is ignored.
                viewModel.getConfirmResult().observe(viewLifecycleOwner) { responseBaseModel: ResponseBaseModel<Any>? ->
                    if (responseBaseModel != null) {

                        FragmentMessenger.showSuccessMessage(
                            this,
                            getString(R.string.succses_sign_up)
                        )

                        val bundle = Bundle().apply {
                            putString("email", args.mail)
                        }
                        // The event carries the confirmed email under the "email" key.
                        FirebaseAnalytics.getInstance(requireContext()).logEvent("complete_registration", bundle)

                        // Both the email and the new password from the args are forwarded so
                        // sign-in can use them.
                        findNavController().navigate(SignInDirections.actionToSignIn(args.mail,args.newPassword))
                    }
                }
            }
        }
        binding.resendCode.setOnClickListener {
            viewModel.resendCode(args.mail)
            // Setting true again makes the observer build and start a fresh 60-second timer.
            timerState.value = true
            binding.timer.show()
            binding.bottomLayout.hide()
        }
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) { showProgress(it) }
        viewModel.errors.observe(viewLifecycleOwner) { showError(it) }
        timerState.observe(viewLifecycleOwner) {
            if (it == true) {
                // The total is 60000 ms, with a tick every 1000 ms.
                timeHandler = object : CountDownTimer(60000, 1000) {
                    @SuppressLint("SetTextI18n")
                    override fun onTick(p0: Long) {
                        // Whole seconds left are shown; for example p0 = 45300 gives 45300 / 1000
                        // = 45, and % 60 leaves 45.
                        binding.timer.text =
                            getString(R.string.resend_code_can_after) + p0 / 1000 % 60 + getString(
                                R.string.after_seconds
                            )
                    }

                    // Writing false here also reaches the observer, which repeats the hide and
                    // show.
                    override fun onFinish() {
                        timerState.value = false
                        binding.timer.hide()
                        binding.bottomLayout.show()
                    }
                }
                timeHandler.start()
            } else if (it == false) {
                binding.timer.hide()
                binding.bottomLayout.show()
            }
        }
    }

    private fun showProgress(show: Boolean) {
        // The dialog is created lazily on the first loading emission.
        if (show) progressDialog.show() else progressDialog.dismiss()
    }

    private fun showError(error: ErrorModel) {
        FragmentMessenger.showErrorMessage(this, error.message.toString())
    }

    override fun onStop() {
        super.onStop()
        // After returning to the screen, the resend area shows instead of a countdown. The cancel
        // stops ticks from writing to the binding once the fragment has stopped.
        timerState.value = false
        timeHandler.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are configured and timerState is set before the observers attach.
        setupViews()
        observeViewModel()
    }
}

/*
 * Handles the screen where the user types the code mailed after sign-up. Email and password arrive
 * as arguments. The view model sends resend and confirm requests, and its loading, error and
 * result LiveData drive the progress dialog, the toasts and navigation. A local loadingState flag
 * runs a 60-second countdown that keeps resend disabled, and a successful confirmation passes both
 * values on to SignInWithEmail and logs registration events.
 */
package uz.i_tv.player_tv.ui.auth

import com.kochava.tracker.events.Event
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.kochava.tracker.events.EventType
import app.settings.AppUtils
import extensions.disable
import extensions.enable
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core_tv.core.ui.BaseFragment
import uz.i_tv.player_tv.R
import app.binding.ConfirmCodeForSignUpScreenBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class ConfirmEmailFragment : BaseFragment(R.layout.confirm_code_for_sign_up_screen) {
    private val binding by viewBinding(ConfirmCodeForSignUpScreenBinding::bind)
    private val vm: SignUpVM by viewModel()
    private val progressDialogLazy by lazy {
        with(AppUtils) { createProgressDialogForFragment() }
    }
    private var mailSignUp: String? = null
    private var newPassword: String? = null
    /**
     * True while the resend cooldown runs, false once it ends or the screen stops; the observer
     * below turns each value into timer and button state.
     */
    private val loadingState = MutableLiveData<Boolean>()
    private lateinit var timeHandler: CountDownTimer

    override fun setupViews() {
        mailSignUp = arguments?.getString("mail_sign_up", "")
        newPassword = arguments?.getString("new_password", "")
        // Set before the observer is attached, so the first countdown starts as soon as the view
        // becomes active, without a resend.
        loadingState.value = true

        binding.descriptionText.text=getString(R.string.code_sent_to_email, mailSignUp)
        vm.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                progressDialogLazy.show()
            } else {
                progressDialogLazy.dismiss()
            }
        }
        vm.errorData.observe(viewLifecycleOwner) { error ->
            val message = if (error.code == 0 || error.code == 422) {
                error.message
            } else {
                "${error.code}: ${error.message}"
            }
            if (error.code == 422) {
                showInfoToast(message)
            } else {
                showInfoToast(message)
            }
        }


        loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) {
                // Every true value builds and starts a new timer and overwrites timeHandler, which
                // onStop later cancels.
                timeHandler = object : CountDownTimer(60_000, 1_000) {
                    @SuppressLint("SetTextI18n")
                    override fun onTick(millisUntilFinished: Long) {
                        // Whole seconds left, shown modulo 60: with 45_300 ms remaining the text
                        // is "45".
                        val seconds = (millisUntilFinished / 1000)
                        binding.timerText.text = "${seconds % 60}"
                    }

                    override fun onFinish() {
                        // Feeds false back into this same observer, which hides the timer and
                        // enables resend.
                        loadingState.value = false
                        binding.timerText.hide()
                    }
                }
                timeHandler.start()
                binding.timerText.show()
                binding.resendButton.disable()
            } else if (isLoading == false) {
                binding.timerText.hide()
                binding.resendButton.enable()
            }
        }
        binding.resendButton.setOnClickListener {
            vm.resendCode(mailSignUp ?: "")
            loadingState.value = true
            binding.codeInput.requestFocus()
        }
        binding.codeInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // An empty field shows a toast and sends no request.
                if (binding.codeInput.text.isNullOrEmpty()) {
                    Toast.makeText(requireContext(), "Empty text", Toast.LENGTH_SHORT).show()
                    return@setOnEditorActionListener false
                }
                lifecycleScope.launch {
                    // Nothing is sent when there were no arguments; arguments without the key give
                    // an empty string, which is sent.
                    mailSignUp?.let { safeMail ->
                        vm.confirmEmail(safeMail, binding.codeInput.text.toString().trim())
                    }
                }
            }
            // Returning false leaves the IME action to its default handling.
            return@setOnEditorActionListener false
        }

        vm.getConfirmResult().observe(viewLifecycleOwner) {
            // Only code 200 counts as success; any other result is ignored here.
            if (it?.code == 200) {
                showSuccessToast("Success")

                val fragment = SignInWithEmail()
                val bundle = Bundle()
                bundle.putString("mail_sign_up", mailSignUp)
                bundle.putString("new_password", newPassword)
                fragment.arguments = bundle
                parentFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment)
                    .commit()


                Event.buildWithEventType(EventType.REGISTRATION_COMPLETE).send()

                val firebaseBundle = Bundle().apply {
                    putString("email", mailSignUp)
                }
                FirebaseAnalytics.getInstance(requireContext())
                    .logEvent("complete_registration", firebaseBundle)

            }
        }
    }

    override fun onStop() {
        loadingState.value = false
        // Cancelling stops further ticks from writing to the view, and the false state shows
        // resend enabled when the screen is active again.
        timeHandler.cancel()
        super.onStop()
    }
}

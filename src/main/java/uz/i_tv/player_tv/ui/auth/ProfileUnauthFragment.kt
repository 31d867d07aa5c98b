/*
 * Lets a signed-out user log in on a TV screen, either with email and password or with a Google
 * account, or hands off to the QR-code or sign-up screens. Every login route collects a SignInTvVM
 * flow into collectSignIn. On success, collectSignIn stores the login state in the base fragment's
 * viewModel, requests a Firebase installation token, and finishes the activity.
 * googleSignInPending records which route made the last attempt, so that showSessionLimit can
 * repeat that same route. setupViews must create signInClient before the Google button or a retry
 * uses it.
 */
package uz.i_tv.player_tv.ui.auth

import android.app.Activity
import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core_tv.core.ui.BaseFragment
import uz.i_tv.core_tv.model.Result2 as Result
import uz.i_tv.core_tv.model.user.SessionDataModel
import uz.i_tv.core_tv.model.user.UserDataModel
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.ResourceIds
import uz.i_tv.player_tv.databinding.ProfileUnauthScreenBinding
import uz.i_tv.player_tv.ui.auth.sessions.SessionsDF.Companion.show
import by.kirich1409.viewbindingdelegate.viewBinding

class ProfileUnauthFragment : BaseFragment(LayoutIds.profileUnauthScreen) {

    private val binding by viewBinding(ProfileUnauthScreenBinding::bind)

    private lateinit var signInClient: GoogleSignInClient

    private val signInViewModel by viewModel<SignInTvVM>()

    /**
     * Only RESULT_OK results are parsed; a cancelled or failed picker just logs its result code.
     * The complete listener runs for both outcomes of the task, and a failed task also reaches
     * onSignInFailure.
     */
    private fun onSignInResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val resultAccount = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            resultAccount
                .addOnCompleteListener { onSignInSuccess(resultAccount, it) }
                .addOnFailureListener(::onSignInFailure)
        } else {
            Log.d("ITV_SIGN_IN", "ERROR CODE: " + result.resultCode.toString())
        }
    }

    /**
     * Both parameters receive the same task, and only resultAccount is read.
     */
    private fun onSignInSuccess(
        resultAccount: Task<GoogleSignInAccount>,
        it: Task<GoogleSignInAccount>
    ) {
        try {
            Log.d(
                "googleSignInResultActivity",
                String::class.java.simpleName + " loginSocial"
            )
            // If the task failed with an ApiException, getResult throws it. The empty catch below
            // then skips the login and leaves the message to onSignInFailure.
            val account = resultAccount.getResult(ApiException::class.java)
            lifecycleScope.launch {
                // A null display name or email is sent as an empty string, and the second argument
                // is always empty for Google logins.
                signInViewModel.loginSocial(
                    account.displayName.orEmpty(),
                    "",
                    account.email.orEmpty(),
                    account.id
                ).collect(::collectSignIn)
            }
        } catch (e: ApiException) {
        }
    }

    private fun onSignInFailure(it: Exception) {
        showInfoToast(it.message)
    }


    /**
     * Requests the email and profile on top of the default sign-in, building the client that the
     * Google button and the session-limit retry use to launch the picker.
     */
    private fun initGoogleSignIn() {
        // Google sign-in
        val gso = GoogleSignInOptions.Builder(
            GoogleSignInOptions.DEFAULT_SIGN_IN
        )
            .requestEmail()
            .requestProfile()
            .build()

        signInClient = GoogleSignIn.getClient(requireActivity(), gso)
    }

    /**
     * Set by the Google button, cleared by the sign-in button and after a successful sign-in. showSessionLimit
     * reads it to retry through the same route that hit the session limit.
     */
    private var googleSignInPending = false

    /**
     * Registered as a field initializer because the launcher must exist before the fragment
     * reaches STARTED. Registering it later, for example inside a click handler, would throw.
     */
    private val signInLauncher =
        registerForActivityResult(StartActivityForResult(), ::onSignInResult)

    private fun emailText(): String {
        // The email is trimmed but the password is not, so spaces inside or around a password are
        // sent as typed.
        return binding.etEmail.text.toString().trim()
    }

    private fun passwordText(): String {
        return binding.etPassword.text.toString()
    }


    override fun setupViews() {

        initGoogleSignIn()

        // Single-line mode makes the keyboard's Done key fire the editor-action listeners below
        // instead of inserting newlines.
        binding.etEmail.maxLines = 1
        binding.etEmail.isSingleLine = true
        binding.etPassword.maxLines = 1
        binding.etPassword.isSingleLine = true

        // First Focus
        binding.etEmail.requestFocus()

        // Hidden Password
        binding.etPassword.transformationMethod = PasswordTransformationMethod()

        // When register
        if (!arguments?.getString("mail_sign_up", "").isNullOrEmpty()) {
            // After a sign-up, this screen is opened with the new credentials, and logs in with
            // them at once. Unlike typed input, both values are trimmed here.
            lifecycleScope.launch {
                val email = arguments?.getString("mail_sign_up", "")!!.trim()
                val password = arguments?.getString("new_password", "")!!.trim()
                signInViewModel.signIn(email, password).collect(::collectSignIn)
            }
        }

        // Returning false leaves the default editor-action handling in place after the focus
        // moves.
        binding.etEmail.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE)
                binding.etPassword.requestFocus()
            return@setOnEditorActionListener false
        }

        binding.etPassword.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Moves focus to the sign-in button and hides the soft keyboard.
                binding.btnSignIn.requestFocus()
                val imm: InputMethodManager? =
                    activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(view?.windowToken, 0)
            }
            return@setOnEditorActionListener false
        }

        binding.btnQr.setOnClickListener {
            // The commit has no addToBackStack, so Back does not return to this screen from the QR
            // screen or the sign-up screen.
            parentFragmentManager
                .beginTransaction()
                .replace(ResourceIds.fragmentContainer, SignInWithQrCodeFragment())
                .commit()
        }

        binding.btnSignUp.setOnClickListener {
            parentFragmentManager
                .beginTransaction()
                .replace(ResourceIds.fragmentContainer, SignUpFragment())
                .commit()
        }

        binding.btnGoogle.setOnClickListener {
            // Set before either branch, so that a session-limit retry goes through Google even
            // when the cached account was used.
            googleSignInPending = true
            // A cached account skips the picker and signs in with its stored account.
            val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(requireActivity())
            if (lastSignedInAccount != null) {
                lifecycleScope.launch {
                    signInViewModel.loginSocial(
                        lastSignedInAccount.displayName.orEmpty(),
                        "",
                        lastSignedInAccount.email.orEmpty(),
                        lastSignedInAccount.id
                    ).collect(::collectSignIn)
                }
            } else {
                val signInIntent = signInClient.signInIntent
                signInLauncher.launch(signInIntent)
            }
        }

        binding.btnForgotPassword.setOnClickListener {
            ForgotPasswordDialog().show(parentFragmentManager, "ForgotPasswordDialog")
        }

        binding.btnSignIn.setOnClickListener {
            googleSignInPending = false
            // Because emailText trims, a whitespace-only email counts as empty. A password of only
            // spaces passes, since passwordText does not trim.
            if (emailText().isEmpty() || passwordText().isEmpty())
                Toast.makeText(
                    requireContext(),
                    "Пожалуйста заполните поля!",
                    Toast.LENGTH_SHORT
                ).show()
            else lifecycleScope.launch {
                signInViewModel.signIn(
                    emailText(), passwordText()
                ).collect(::collectSignIn)
            }
        }
    }

    /**
     * A null or empty session list shows nothing. Otherwise SessionsDF runs the callback, which
     * repeats the last route. For Google, that is the cached account or the picker if none is
     * cached. For email, the fields are read again at callback time, so edits made in between are
     * used.
     */
    override fun showSessionLimit(message: String?, sessions: List<SessionDataModel>?) {
        if (sessions.isNullOrEmpty()) return
        show(sessions) {
            if (googleSignInPending) {
                val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(requireActivity())
                if (lastSignedInAccount != null) {
                    lifecycleScope.launch {
                        signInViewModel.loginSocial(
                            lastSignedInAccount.displayName.orEmpty(),
                            "",
                            lastSignedInAccount.email.orEmpty(),
                            lastSignedInAccount.id
                        ).collect(::collectSignIn)
                        Log.d(
                            "ITV_SIGN_IN_GOOGLE_TEST",
                            lastSignedInAccount.email + " + " + lastSignedInAccount.displayName
                        )
                    }
                } else {
                    val signInIntent = signInClient.signInIntent
                    signInLauncher.launch(signInIntent)
                }
            } else lifecycleScope.launch {
                signInViewModel.signIn(
                    emailText(), passwordText()
                ).collect(::collectSignIn)
            }
        }
    }

    /**
     * Only the success branch is handled here. The token request is asynchronous, so the FCM log
     * prints the value stored earlier. The new token may be saved after the activity has already
     * finished.
     */
    private fun collectSignIn(it: Result<UserDataModel>) {
        it.collect(
            onSuccess = { model ->
                Log.d("ITV_SIGN_IN", model.login + " + " + model.name)
                Log.d("FCM", viewModel.fcmToken.toString())
                viewModel.loginKey = model.login
                viewModel.setAccountName(model.name)
                viewModel.isAuthenticated = true
                FirebaseInstallations.getInstance().getToken(false)
                    .addOnCompleteListener {
                        // A failed token request leaves fcmToken unchanged.
                        if (it.isSuccessful) viewModel.fcmToken = it.result.token
                    }
                requireActivity().setResult(-1001)
                requireActivity().finish()
                googleSignInPending = false
            }
        )
    }

    /**
     * Validation errors from the base fragment are shown as a short toast.
     */
    override fun showValidationError(message: String?) {
        showInfoToast(message)
    }
}

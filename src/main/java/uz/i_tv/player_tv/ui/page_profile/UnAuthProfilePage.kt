/*
 * Signs a user in from a TV profile page by email and password, by Google account, or by opening
 * AuthActivity for QR-code sign-in or sign-up. Each path ends in collectSignIn, which stores the
 * login, name and authenticated flag on viewModel, requests a Firebase installation token, calls
 * onSignedIn and shows a toast. The googleSignInPending flag is set by the last sign-in button
 * pressed, and showSessionLimit reads it to retry that same method after the sessions dialog.
 * D-pad holds move focus between the fields and buttons.
 */
package uz.i_tv.player_tv.ui.page_profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.core_tv.model.Result2 as Result
import uz.i_tv.core_tv.model.user.SessionDataModel
import uz.i_tv.core_tv.model.user.UserDataModel
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.ResourceIds
import uz.i_tv.player_tv.databinding.PageUnauthProfileBinding
import uz.i_tv.player_tv.ui.auth.AuthActivity
import uz.i_tv.player_tv.ui.auth.ForgotPasswordDialog
import uz.i_tv.player_tv.ui.auth.SignInTvVM
import uz.i_tv.player_tv.ui.auth.sessions.SessionsDF.Companion.show
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * Clicks and keys from every control are routed to this fragment, and onClick dispatches them by
 * view id.
 */
class UnAuthProfilePage : KeyHoldFragment(LayoutIds.page_unauth_profile) {

    private val binding: PageUnauthProfileBinding by viewBinding(PageUnauthProfileBinding::bind)
    private val vm: SignInTvVM by viewModel()
    /**
     * Set from outside through setOnSignedIn; invoked after a successful sign-in and after an
     * accepted AuthActivity result.
     */
    private var onSignedIn: (() -> Unit)? = null
    /**
     * True after the Google button and false after the email button, so the session-limit retry
     * repeats whichever method was last used.
     */
    private var googleSignInPending = false

    /**
     * Created in setupViews before any click can reach it; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var signInClient: GoogleSignInClient
    /**
     * Launchers must be registered while the fragment is being created, so both are field
     * initializers rather than set up in setupViews.
     */
    private val googleSignInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleGoogleResult(result)
    }

    private val authLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        requireActivity().setResult(result.resultCode)
        handleAuthResult(result)
    }

    private fun handleAuthResult(result: ActivityResult) {
        // Only a result code of -1001 runs the callback and toast; every other code leaves the
        // page unchanged.
        if (result.resultCode == -1001) {
            onSignedIn?.invoke()
            if (hasSession())
                showSuccessToast("Authorized")
            else
                showInfoToast("Not Authorized")
        }
    }

    fun setOnSignedIn(l: () -> Unit) {
        onSignedIn = l
    }

    private fun handleGoogleResult(result: ActivityResult) {
        // A cancelled or failed Google picker only logs its result code and starts no sign-in.
        if (result.resultCode == Activity.RESULT_OK) {
            val task: Task<GoogleSignInAccount> =
                GoogleSignIn.getSignedInAccountFromIntent(result.data)

            // On failure both listeners fire: getResult in handleSignInTask throws ApiException,
            // which is caught there, and onSignInFailure shows the message as a toast.
            task
                .addOnCompleteListener { handleSignInTask(task, it) }
                .addOnFailureListener { onSignInFailure(it) }
        } else {
            Log.d("ITV_SIGN_IN", "ERROR CODE: ${result.resultCode}")
        }
    }

    private fun handleSignInTask(
        task: Task<GoogleSignInAccount>,
        result: Task<GoogleSignInAccount>
    ) {
        try {
            Log.d("googleSignInResultActivity", String::class.java.simpleName + " loginSocial")
            // getResult rethrows the task's failure as ApiException, so the coroutine below only
            // starts for a valid account.
            val account: GoogleSignInAccount = task.getResult(ApiException::class.java)

            // lifecycleScope ties collection to the fragment's lifecycle, so the sign-in flow is
            // cancelled when the fragment is destroyed.
            lifecycleScope.launch {
                // A null display name or email becomes an empty string; the last name is always
                // empty.
                vm.loginSocial(
                    firstName = account.displayName.orEmpty(),
                    lastName = "",
                    email = account.email.orEmpty(),
                    id = account.id
                ).collect {
                    collectSignIn(it)
                }
            }

        } catch (e: ApiException) {
        }
    }

    private fun createSignInClient() {
        // requestEmail and requestProfile make the email and display name available on the
        // returned account, which loginSocial needs.
        val signInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                .requestProfile().build()

        signInClient = GoogleSignIn.getClient(requireActivity(), signInOptions)
    }

    override fun setupViews() {
        // Must run first, because the Google button handler below reads signInClient.
        createSignInClient()

        // Single-line mode makes the keyboard send an editor action instead of a newline, which
        // the listeners below use to move focus.
        binding.tvUsername.maxLines = 1
        binding.tvUsername.isSingleLine = true
        binding.tvPassword.maxLines = 1
        binding.tvPassword.isSingleLine = true
        binding.tvPassword.transformationMethod = PasswordTransformationMethod()

        val mailSignUp = arguments?.getString("mail_sign_up", "")
        if (!mailSignUp.isNullOrEmpty()) {
            lifecycleScope.launch {
                // The !! cannot fail here: arguments is non-null once mail_sign_up was read, and
                // getString with a default never returns null.
                vm.signIn(
                    login = arguments?.getString("mail_sign_up", "")!!.trim(),
                    password = arguments?.getString("new_password", "")!!.trim()
                ).collect {
                    collectSignIn(it)
                }
            }
        }

        binding.tvUsername.setOnEditorActionListener { v, actionId, event ->
            onMailEditorAction(v, actionId, event)
        }

        binding.tvPassword.setOnEditorActionListener { v, actionId, event ->
            onPasswordEditorAction(v, actionId, event)
        }

        // The same listeners are registered for key events and clicks, so every listed control
        // reaches onClick and the hold handling.
        binding.btnSignInQr.setOnKeyListener(this)
        binding.btnGoogle.setOnKeyListener(this)
        binding.tvUsername.setOnKeyListener(this)
        binding.tvPassword.setOnKeyListener(this)
        binding.btnSignIn.setOnKeyListener(this)
        binding.btnForgotPassword.setOnKeyListener(this)
        binding.btnSignUp.setOnKeyListener(this)
        binding.btnSignInQr.setOnClickListener(this)
        binding.btnSignUp.setOnClickListener(this)
        binding.btnGoogle.setOnClickListener(this)
        binding.btnSignIn.setOnClickListener(this)
        binding.btnForgotPassword.setOnClickListener(this)
    }

    private fun onMailEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.tvPassword.requestFocus()
        }
        // Returning false lets the widget run its own editor-action handling as well.
        return false
    }

    private fun onPasswordEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.btnSignIn.requestFocus()
            // The keyboard is hidden only after focus moves to the sign-in button, so the user can
            // press it right away with the D-pad.
            val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(view?.windowToken, 0)
        }
        return false
    }

    override fun onClick(v: View?) {
        val id = v?.id

        when (id) {
            ResourceIds.btnSignInQr -> {
                // QR sign-in and sign-up both open AuthActivity and differ only in
                // start_with_screen; the result comes back through authLauncher.
                val intent = Intent(requireActivity(), AuthActivity::class.java)
                intent.putExtra("start_with_screen", "sign_in_qr_code")
                authLauncher.launch(intent)
            }

            ResourceIds.btnSignUp -> {
                val intent = Intent(requireActivity(), AuthActivity::class.java)
                intent.putExtra("start_with_screen", "sign_up")
                authLauncher.launch(intent)
            }

            ResourceIds.btnSignIn -> {
                // Cleared so that a session-limit retry repeats email and password sign-in rather
                // than Google.
                googleSignInPending = false
                // The mail is trimmed and the password is not, so a mail of only spaces shows the
                // toast, while a password of spaces is sent.
                if (getMail().isNotEmpty() && getPassword().isNotEmpty()) {
                    lifecycleScope.launch {
                        vm.signIn(
                            login = getMail(),
                            password = getPassword()
                        ).collect {
                            collectSignIn(it)
                        }
                    }
                } else {
                    Toast.makeText(
                        requireContext(), "Пожалуйста заполните поля!", Toast.LENGTH_SHORT
                    ).show()
                }
            }

            ResourceIds.btnForgotPassword -> {
                ForgotPasswordDialog().show(parentFragmentManager, "ForgotPasswordDialog")
            }

            ResourceIds.btnGoogle -> {
                googleSignInPending = true
                // A cached Google account is reused directly, which skips the account picker; the
                // picker opens only when none is cached.
                val lastSignInAccount = GoogleSignIn.getLastSignedInAccount(requireActivity())
                if (lastSignInAccount != null) {
                    lifecycleScope.launch {
                        vm.loginSocial(
                            firstName = lastSignInAccount.displayName.orEmpty(),
                            lastName = "",
                            email = lastSignInAccount.email.orEmpty(),
                            id = lastSignInAccount.id
                        ).collect {
                            collectSignIn(it)
                        }
                    }
                } else {
                    val signInIntent = signInClient.signInIntent
                    googleSignInLauncher.launch(signInIntent)
                }
            }
        }
    }

    override fun showSessionLimit(
        message: String?,
        sessions: List<SessionDataModel>?
    ) {
        // A null or empty session list shows no dialog and starts no retry.
        if (!sessions.isNullOrEmpty()) {
            // The callback repeats the last sign-in method, chosen by googleSignInPending, with
            // the same account or the current field values.
            show(sessions) {
                if (googleSignInPending) {
                    val lastSignInAccount = GoogleSignIn.getLastSignedInAccount(requireActivity())
                    if (lastSignInAccount != null) {
                        lifecycleScope.launch {
                            vm.loginSocial(
                                firstName = lastSignInAccount.displayName.orEmpty(),
                                lastName = "",
                                email = lastSignInAccount.email.orEmpty(),
                                id = lastSignInAccount.id
                            ).collect {
                                collectSignIn(it)
                            }
                        }
                    } else {
                        // The cached account may be gone by now, so the picker is launched as a
                        // fallback, as in onClick.
                        val signInIntent = signInClient.signInIntent
                        googleSignInLauncher.launch(signInIntent)
                    }
                } else {
                    lifecycleScope.launch {
                        vm.signIn(
                            login = getMail(),
                            password = getPassword()
                        ).collect { result ->
                            collectSignIn(result)
                        }
                    }
                }
            }
        }
    }

    private fun collectSignIn(result: Result<UserDataModel>) {
        // The block runs with the signed-in user; the login, name and flag are set before
        // onSignedIn, so the callback sees the new state.
        result.collect { userData ->
            Log.d("ITV_SIGN_IN", userData.login + " + " + userData.name)
            Log.d("FCM", viewModel.fcmToken.toString())
            viewModel.loginKey = userData.login
            viewModel.setAccountName(userData.name)
            viewModel.isAuthenticated = true
            // getToken(false) returns the current token without forcing a refresh; it arrives
            // asynchronously, so onSignedIn may run before fcmToken is updated.
            FirebaseInstallations.getInstance()
                .getToken(false)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        viewModel.fcmToken = task.result.token
                    }
                }
            onSignedIn?.invoke()
            if (hasSession())
                showSuccessToast("Authorized")
            else
                showInfoToast("Not Authorized")
        }
    }

    private fun onSignInFailure(e: Exception) {
        showInfoToast(e.message)
    }

    override fun showValidationError(message: String?) {
        showInfoToast(message)
    }

    override fun onHoldEnd() {
        // post defers the focus change until the current key event has been handled.
        binding.tvUsername.post { focusMailField() }
    }

    override fun onKeyHold(v: View?, keyCode: Int) {
        when (keyCode) {
            // Right moves focus to the next control: fields to the QR button, Google to
            // forgot-password, forgot-password and sign-in to sign-up.
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                when (v?.id) {
                    ResourceIds.tvUsername, ResourceIds.tvPassword -> {
                        binding.btnSignInQr.requestFocus()
                    }

                    ResourceIds.btnGoogle -> {
                        binding.btnForgotPassword.requestFocus()
                    }

                    ResourceIds.btnForgotPassword, ResourceIds.btnSignIn -> {
                        binding.btnSignUp.requestFocus()
                    }
                }
            }

            // Left from the fields, the sign-in button or Google runs runPendingAction; from other
            // buttons it steps focus back one control.
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                when (v?.id) {
                    ResourceIds.tvUsername, ResourceIds.tvPassword, ResourceIds.btnSignIn, ResourceIds.btnGoogle -> {
                        runPendingAction()
                    }

                    ResourceIds.btnSignInQr -> {
                        binding.tvUsername.requestFocus()
                    }

                    ResourceIds.btnSignUp -> {
                        binding.btnForgotPassword.requestFocus()
                    }

                    ResourceIds.btnForgotPassword -> {
                        binding.btnGoogle.requestFocus()
                    }
                }
            }
        }
    }

    private fun focusMailField() {
        binding.tvUsername.requestFocus()
    }

    private fun getMail(): String {
        // Trimmed so that spaces around a typed mail are not sent as part of the login.
        return binding.tvUsername.text.toString().trim()
    }

    private fun getPassword(): String {
        // Not trimmed, so leading or trailing spaces stay in the password.
        return binding.tvPassword.text.toString()
    }
}

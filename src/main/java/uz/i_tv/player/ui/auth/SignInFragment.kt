/*
 * Runs the sign-in screen, supporting email and password, Google and Facebook login. Every route
 * ends in a flow from SignInVM that is collected into collectSignIn. On success, collectSignIn
 * saves the login to playerPreferences and finishes the host activity with a result code.
 * selectedProvider remembers the last route so the session-limit dialog can replay it. setupViews
 * must run before any click, because the Google client and the Facebook managers are lateinit
 * fields assigned there.
 */
package uz.i_tv.player.ui.auth

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignIn

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult

import com.facebook.GraphResponse
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookSdk

import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.InstallationTokenResult

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.user.SessionDataModel
import uz.i_tv.core.model.user.UserDataModel
import uz.i_tv.core.utils.AppUtils
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentSignInBinding
import uz.i_tv.player.ui.auth.seesions.SessionsDF
import by.kirich1409.viewbindingdelegate.viewBinding

class SignInFragment : BaseFragment(R.layout.fragment_sign_in) {
    private val binding by viewBinding(FragmentSignInBinding::bind)
    /**
     * Null means the email and password route; "google" or "facebook" mark a social route.
     * showSessionLimit reads this to repeat the same attempt.
     */
    private var selectedProvider: String? = null
    private val signInViewModel by viewModel<SignInVM>()
    /**
     * Lazy, so the loading dialog is built only on the first showLoading call and then reused for
     * every later show and dismiss.
     */
    private val progressDialog by lazy { with(AppUtils) { this@SignInFragment.createLoadingDialog() } }

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment is started. Every result from the Google account picker lands in
     * handleSignInResult.
     */
    private val signInLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        handleSignInResult(result)
    }
    /**
     * Assigned in setupViews; a Google tap handled before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var signInClient: GoogleSignInClient

    /**
     * Carries optional mail and newPassword values; when both are present, setupViews signs in
     * with them automatically.
     */
    private val args by navArgs<SignInFragmentArgs>()
    private lateinit var callbackManager: CallbackManager
    private lateinit var loginManager: LoginManager

    override fun setupViews() {
        with(binding) {
            enterCard.setOnClickListener(this@SignInFragment)
            googleIcon.setOnClickListener(this@SignInFragment)
            facebookIcon.setOnClickListener(this@SignInFragment)
            forgotPasswordText.setOnClickListener(this@SignInFragment)
            doRegistrationText.setOnClickListener(this@SignInFragment)
            enterByCodeText.setOnClickListener(this@SignInFragment)
            emailEdit.getEditText().maxLines = 1
            emailEdit.getEditText().isSingleLine = true
            // Pressing Done in the email field moves focus to the password field. Returning false
            // still lets the editor run its default action handling.
            emailEdit.getEditText().setOnEditorActionListener { view, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.passwordEdit.getEditText().requestFocus()
                    binding.passwordEdit.getEditText().performClick()
                }
                false
            }
            passwordEdit.getEditText().maxLines = 1
            passwordEdit.getEditText().isSingleLine = true
            passwordEdit.getEditText().addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
                // Enables the enter button only while the password has text. For example, typing
                // "a" turns on the enabled colors, and deleting that last character disables the
                // button again.
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    if (p0.isNullOrEmpty()) {
                        enterCard.isEnabled = false
                        enterText.setTextColor(resources.getColor(R.color.white40))
                        enterCard.setCardBackgroundColor(Color.parseColor("#191919"))
                    } else {
                        enterCard.isEnabled = true
                        enterText.setTextColor(resources.getColor(R.color.white))
                        enterCard.setCardBackgroundColor(Color.parseColor("#52B038"))
                    }
                }

                override fun afterTextChanged(p0: Editable?) = Unit
            })

            // --- FACEBOOK SDK INITIALIZE ---
            FacebookSdk.sdkInitialize(requireActivity())
            // This manager is replaced inside setupFacebookLogin, and the replacement is the one
            // the Facebook callback is registered on.
            callbackManager = CallbackManager.Factory.create()
            setupFacebookLogin()

            // --- GOOGLE SDK INITIALIZE ---
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestProfile().build()
            signInClient = GoogleSignIn.getClient(requireActivity(), gso)

            // Both arguments must be non-empty to sign in here without any user input. The result
            // goes through the same collectSignIn path as a manual login.
            if (!args.mail.isNullOrEmpty() && !args.newPassword.isNullOrEmpty()) {
                lifecycleScope.launch {
                    signInViewModel.signIn(
                        args.mail,
                        args.newPassword
                    ).collect { collectSignIn(it) }
                }
            }
        }
    }

    /**
     * Routes every registered click by view id. Each social branch sets selectedProvider first, so
     * a later session-limit retry can take the same path.
     */
    override fun onClick(view: View): Unit = with(binding) {
        when (view.id) {
            R.id.enter -> {
                // Cleared so that a retry from the sessions dialog falls through to the enter
                // button.
                selectedProvider = null
                // The email is trimmed but the password below is not, so leading or trailing
                // spaces in a password are sent as typed.
                val email = emailEdit.getText().trim().toString()
                if (email.isEmpty()) {
                    Log.d("ITV_SIGN_IN_ERROR", "${String::class.java.simpleName} $email")
                    emailEdit.setErrorText(getString(R.string.empty_text))
                    return
                }
                val password = passwordEdit.getText()
                if (password.isEmpty()) {
                    passwordEdit.setErrorText(getString(R.string.empty_text))
                    return
                }

                lifecycleScope.launch {
                    signInViewModel.signIn(email, password).collect { collectSignIn(it) }
                }
            }


            R.id.socialGoogle -> {
                selectedProvider = "google"
                // If Google already holds a signed-in account, the picker is skipped and the
                // backend is called directly. Otherwise the sign-in intent opens and the result
                // comes back through signInLauncher.
                val account = GoogleSignIn.getLastSignedInAccount(requireActivity())
                if (account != null) {
                    lifecycleScope.launch {
                        // An account without an email ends the coroutine without contacting the
                        // backend.
                        if (account.email == null) return@launch
                        signInViewModel.loginSocial(
                            email = account.email!!,
                            name = account.displayName?:"",
                            accountId = account.id!!,
                            provider = "google"
                        ).collect { collectSignIn(it) }
                    }
                } else {
                    val signInIntent = signInClient.signInIntent
                    signInLauncher.launch(signInIntent)
                }
            }

            R.id.socialFacebook -> {
                selectedProvider = "facebook"
                // Requests the email and public_profile permissions. The outcome is delivered to
                // the callback that setupFacebookLogin registered on callbackManager.
                loginManager.logInWithReadPermissions(
                    this@SignInFragment,
                    callbackManager,
                    listOf("email", "public_profile")
                )
            }

            R.id.forgotPassword -> findNavController().navigate(R.id.action_signInFragment_to_forgotPasswordScreen)
            R.id.doRegistration -> findNavController().navigate(R.id.action_signInFragment_to_signUpFragment)
            R.id.enterByCode -> findNavController().navigate(R.id.action_signInFragment_to_signInWithCode)
        }
    }

    /**
     * Hints and password masking are applied again on every resume. The installation token is
     * fetched only when none has been stored yet.
     */
    override fun onResume() = with(binding) {
        super.onResume()
        passwordEdit.setHintText(getString(R.string.enter_password))
        passwordEdit.getEditText().transformationMethod = PasswordTransformationMethod.getInstance()
        emailEdit.setHintText(getString(R.string.enter_email))
        if (playerPreferences.getFcmToken().isNullOrEmpty()) {
            // Passing false asks for the token without forcing a refresh. Both successful and
            // failed completions reach loadingToken, which ignores the failed ones.
            FirebaseInstallations.getInstance().getToken(false).addOnCompleteListener {
                loadingToken(it)
            }.addOnFailureListener {
                it.printStackTrace()
            }
        }
    }

    private fun setupFacebookLogin() {
        loginManager = LoginManager.getInstance()

        // Overwrites the manager created in setupViews; the field now holds the instance that
        // onClick passes to logInWithReadPermissions.
        callbackManager = CallbackManager.Factory.create()
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // Fetches the current Facebook user's profile. getString throws JSONException when
                // a field is absent, for example when the email was not granted, and that case is
                // shown as a toast.
                val request = GraphRequest.newMeRequest(result.accessToken) { `object`: JSONObject?, response: GraphResponse? ->
                    if (`object` != null) {
                        try {
                            val name = `object`.getString("name")
                            val email = `object`.getString("email")
                            val fbUserID = `object`.getString("id")
                            // collect returns only when the flow completes, so permissions are
                            // revoked after the backend login attempt has finished.
                            lifecycleScope.launch {
                                signInViewModel.loginSocial(
                                    email = email,
                                    name = name,
                                    accountId = fbUserID,
                                    provider = "facebook"
                                ).collect { collectSignIn(it) }

                                revokeFacebookPermissions()
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            showToast(e.localizedMessage)
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                    }
                }

                val parameters = Bundle()
                // Limits the Graph response to the three fields read in the callback above.
                parameters.putString("fields", "id,name,email")
                request.parameters = parameters
                request.executeAsync()
            }

            override fun onCancel() {
                Log.v("LoginScreen", "---onCancel")
            }

            override fun onError(error: FacebookException) {
                showToast(error.localizedMessage)
            }
        })
    }

    private fun revokeFacebookPermissions() {
        // Without a current token there is nothing to revoke, so the method returns early.
        val accessToken = AccessToken.getCurrentAccessToken() ?: return

        // A DELETE on /me/permissions removes this app's granted permissions. On completion the
        // local Facebook session is cleared, so the next tap shows the Facebook login again.
        val request = GraphRequest(
            accessToken,
            "/me/permissions/",
            null,
            HttpMethod.DELETE,
            object : GraphRequest.Callback { override fun onCompleted(response: GraphResponse) =
            logOutFromFacebook(response) }
        )
        request.executeAsync()
    }

    private fun logOutFromFacebook(it: GraphResponse) {
        LoginManager.getInstance().logOut()
    }

    /**
     * Only RESULT_OK is parsed. Any other code, such as a cancelled picker, is logged and nothing
     * else happens.
     */
    private fun handleSignInResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The complete listener fires for failures too. handleGoogleSignInTask checks
            // isSuccessful, so a failed task is logged by both listeners.
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            task
                .addOnCompleteListener {
                    handleGoogleSignInTask(it)
                }
                .addOnFailureListener {
                    logSignInError(it)
                }
        } else {
            Log.d("ITV_SIGN_IN", "ERROR CODE: ${result.resultCode}")
        }
    }

    /**
     * A successful task sends the account's email, display name (or an empty string) and id to the
     * backend with provider "google". A failed task only logs its exception message.
     */
    private fun handleGoogleSignInTask(task: Task<GoogleSignInAccount>) {
        if (task.isSuccessful) {
            val account = task.result
            lifecycleScope.launch {
                signInViewModel.loginSocial(
                    email = task.result.email!!,
                    name = account.displayName?:"",
                    accountId = task.result.id!!,
                    provider = "google"
                ).collect { collectSignIn(it) }
            }
        } else {
            val exception = task.exception
            Log.d("ITV_SIGN_IN", "ERROR: ${exception!!.message}")
        }
    }

    private fun logSignInError(e: Exception) {
        Log.d("ITV_SIGN_IN", "ERROR: ${e.message}")
    }

    /**
     * A failed task is ignored. A successful one stores the token so later onResume calls skip the
     * fetch.
     */
    private fun loadingToken(it: Task<InstallationTokenResult>) {
        if (!it.isSuccessful) return
        val fcmToken = it.result.token
        playerPreferences.setFcmToken(fcmToken)
        Log.d("FCM", playerPreferences.getFcmToken().toString())
    }


    override fun showLoading() {
        progressDialog.show()
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun showValidationError(error: String?) {
        showToast(error)
    }

    /**
     * The dialog appears only when the server returns a non-empty session list. Its callback
     * replays the last attempt by clicking the button that matches selectedProvider, with null
     * mapping to the enter button.
     */
    override fun showSessionLimit(message: String?, sessions: List<SessionDataModel>?) {
        if (!sessions.isNullOrEmpty()) {
            SessionsDF(sessions) {
                when(selectedProvider) {
                    "google" -> binding.googleIcon.callOnClick()
                    "facebook" -> binding.facebookIcon.callOnClick()
                    else -> binding.enterCard.callOnClick()
                }
            }.show(parentFragmentManager, "SESSIONS_DIALOG_FRAGMENT")
        }
    }
    /**
     * Only the success branch is handled here. It stores the login, account name and auth flag
     * before the activity closes, so the caller sees the new state.
     */
    private fun collectSignIn(it: Result<UserDataModel>) {
        it.collect(
            onSuccess = {
                playerPreferences.setLogin(it.login)
                playerPreferences.setAccountName(it.name)
                playerPreferences.setAuthStatus(true)

                Log.d("ITV_SIGN_IN", "${it.login} + ${it.name}")
                Log.d("FCM", playerPreferences.getFcmToken().toString())
                requireActivity().setResult(-1001)
                requireActivity().finish()
            }
        )
    }
}

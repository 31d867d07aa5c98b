/*
 * Runs the sign-up screen: a form takes an email or phone number, a name and a password, checks
 * them and passes them to SignUpVM.signUp. Google and Facebook sign-in feed the account's email,
 * name and id into that same call. The id goes in the password slot. The Google result launcher is
 * registered in init, and onViewCreated then sets up listeners, observers, the Google client and
 * Facebook login. Each later click relies on those fields being set. Every signUpResult emission
 * navigates to the confirm screen with whatever mail and password the form fields hold at that
 * moment, while loading toggles a dialog and errors become messages.
 */
package uz.i_tv.player.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import extensions.setTextColorRes
import kotlinx.coroutines.launch
import messaging.FragmentMessenger
import org.json.JSONException
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.utils.AppUtils
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentSignUpBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class SignUpFragment : Fragment(R.layout.fragment_sign_up) {
    private val binding: FragmentSignUpBinding by viewBinding(FragmentSignUpBinding::bind)
    private val viewModel: SignUpVM by viewModel()
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Built lazily through the AppUtils extension on first use, so one dialog instance is shown
     * and dismissed for every loading change.
     */
    private val progressDialog by lazy {
        with(AppUtils) { this@SignUpFragment.createLoadingDialog() }
    }


    /**
     * Assigned twice, first in initFacebook and then again in registerFacebookCallback. The second
     * instance is the one the login callback is registered on and the one passed to
     * logInWithReadPermissions.
     */
    private lateinit var callbackManager: CallbackManager
    private lateinit var loginManager: LoginManager
    private lateinit var signInLauncher: ActivityResultLauncher<Intent>

    /**
     * Ignores the emitted value and reads mail and newPassword from the fields when it fires.
     * After a social sign-up these hold whatever the user typed, possibly nothing.
     */
    private val confirmObserver = Observer<Any?> {
        findNavController().navigate(
            ConfirmDirections.actionToConfirm(mail, newPassword)
        )
    }

    init {
        // Registered in init because registerForActivityResult has to be called before the
        // fragment is created. Calling it later, for example in onViewCreated, throws.
        signInLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // The sign-in task completes asynchronously. A result that is not RESULT_OK,
                    // or a failed task, is dropped without any message.
                    GoogleSignIn.getSignedInAccountFromIntent(data).addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val account = task.result
                            lifecycleScope.launch {
                                // email and id are asserted non-null and a missing display name
                                // becomes empty. The account id is sent as the third, password,
                                // argument.
                                viewModel.signUp(
                                    account.email!!,
                                    account.displayName ?: "",
                                    account.id!!
                                )
                            }
                        }
                    }
                }
            }

    }

    /**
     * The click listeners set up here read googleSignInClient and loginManager only when tapped,
     * so initializing those afterwards in the same call is enough.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupListeners()
        observeViewModel()
        initGoogleClient()
        initFacebook()
    }

    private fun registerFacebookCallback() {
        loginManager = LoginManager.getInstance()
        callbackManager = CallbackManager.Factory.create()
        loginManager.registerCallback(callbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // Asks the Graph API for the user's id, email and name, then signs up with them.
                // getString throws JSONException when a field is absent, for example when email
                // permission was declined. That exception is shown as a message instead.
                result.accessToken.let { token ->
                    val request = GraphRequest.newMeRequest(
                        token
                    ) { `object`, _ ->
                        if (`object` != null) {
                            try {
                                val name =
                                    `object`.getString("name")
                                val email =
                                    `object`.getString("email")
                                val id = `object`.getString("id")
                                lifecycleScope.launch { viewModel.signUp(email, name, id) }
                                // Runs right after the sign-up coroutine is launched, without
                                // waiting for it to finish. Permissions are revoked and the user
                                // is logged out whatever the sign-up outcome.
                                deleteFacebookPermissions()
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                FragmentMessenger.showMessage(this@SignUpFragment, e.localizedMessage ?: e.toString())
                            } catch (e: NullPointerException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    val parameters = Bundle()
                    // Limits the me request to the three fields read in the callback above.
                    parameters.putString("fields", "id, email, name")
                    request.parameters = parameters
                    request.executeAsync()
                }
            }

            override fun onCancel() {
                Log.v("LoginScreen", "---onCancel")
            }

            override fun onError(error: FacebookException) {
                // The error message is asserted non-null, so an error without a localized message
                // throws here.
                FragmentMessenger.showMessage(this@SignUpFragment, error.localizedMessage!!)
            }
        })
    }

    private fun initGoogleClient() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .build()
        googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
    }

    private fun initFacebook() {
        FacebookSdk.sdkInitialize(requireActivity())
        callbackManager = CallbackManager.Factory.create()
        registerFacebookCallback()
    }


    // Revokes the granted Facebook permissions, then logs out of Facebook
    private fun deleteFacebookPermissions() {
        val accessToken = AccessToken.getCurrentAccessToken()
        // With no current token there is nothing to revoke and logout is skipped. Otherwise logout
        // runs once the DELETE request completes, whatever its response.
        if (accessToken != null) {
            GraphRequest(
                accessToken, "/me/permissions/", null, HttpMethod.DELETE,
                object : GraphRequest.Callback { override fun onCompleted(response: com.facebook.GraphResponse) =
                LoginManager.getInstance().logOut() }
            ).executeAsync()
        }
    }


    private fun setupListeners() {
        // Refills the form from values kept in the view model, but only when all three are
        // present. The one stored password fills both password fields, so the match check passes.
        if (viewModel.email != null && viewModel.name != null && viewModel.password != null) {
            binding.emailField.getEditText().setText(viewModel.email)
            binding.nameField.getEditText().setText(viewModel.name)
            binding.newPasswordField.getEditText().setText(viewModel.password)
            binding.confirmPasswordField.getEditText().setText(viewModel.password)
        }
        // Keeps the enter button usable only while the checkbox is ticked, swapping its background
        // and text colour to match. The state before the first toggle comes from the layout.
        binding.rememberCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.enter.isEnabled = true
                binding.enter.setBackgroundResource(R.drawable.drawable_rounded_button_bg)
                binding.enter.setTextColorRes(R.color.white)
            } else {
                binding.enter.isEnabled = false
                binding.enter.setBackgroundResource(R.drawable.drawable_rounded_semitranspatent_button_bg)
                binding.enter.setTextColorRes(R.color.white50)
            }
        }
        binding.termsOfUseText.movementMethod = LinkMovementMethod.getInstance()

        // Pressing Done moves focus from email to name to new password to confirm password.
        // Returning false lets the default Done handling still run.
        binding.emailField.getEditText().setOnEditorActionListener { _, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_DONE)) {
                binding.nameField.getEditText().requestFocus()
                binding.nameField.getEditText().performClick()
            }
            false
        }
        binding.nameField.getEditText().setOnEditorActionListener { _, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_DONE)) {
                binding.newPasswordField.getEditText().requestFocus()
                binding.newPasswordField.getEditText().performClick()
            }
            false
        }
        binding.newPasswordField.getEditText().setOnEditorActionListener { _, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_DONE)) {
                binding.confirmPasswordField.getEditText().requestFocus()
                binding.confirmPasswordField.getEditText().performClick()
            }
            false
        }


        // Checks run in order, and the first failure puts an error on its field and stops.
        // Example: a valid email with password "abc12" typed in both fields passes the empty
        // checks and then fails the length check, since 5 < 8. Name is never checked and may be
        // empty.
        binding.enter.setOnClickListener {
            if (mail.isEmpty()) {
                binding.emailField.setErrorText(getString(R.string.empty_text))
                return@setOnClickListener
            }

            // The email test accepts either a valid email or an Uzbek phone number. It checks the
            // untrimmed text, while mail itself is trimmed.
            if (with(AppUtils) { !binding.emailField.getText().isValidEmail() && !binding.emailField.getText().isUzPhoneNumber() }) {
                binding.emailField.setErrorText(getString(R.string.not_valid_email_error))
                return@setOnClickListener
            }

            if (newPassword.isEmpty()) {
                binding.newPasswordField.setErrorText(getString(R.string.empty_text))
                return@setOnClickListener
            }
            if (binding.confirmPasswordField.getText().isEmpty()) {
                binding.confirmPasswordField.setErrorText(getString(R.string.empty_text))
                return@setOnClickListener
            }
            if (newPassword.length < 8) {
                binding.newPasswordField.setErrorText(getString(R.string.error_new_password))
                return@setOnClickListener
            }
            // Compares the untrimmed passwords exactly, so a trailing space in only one field
            // fails here.
            if (newPassword != binding.confirmPasswordField.getText()) {
                binding.confirmPasswordField.setErrorText(getString(R.string.error_in_confirm_code))
                return@setOnClickListener
            }
            viewModel.signUp(mail, name, newPassword)

        }
        binding.socialGoogleImage.setOnClickListener {
            val signInIntent = googleSignInClient.signInIntent
            signInLauncher.launch(signInIntent)
        }
        binding.socialFacebookImage.setOnClickListener {
            // Requests email and public_profile. The outcome reaches the callback registered in
            // registerFacebookCallback through callbackManager.
            loginManager.logInWithReadPermissions(
                this@SignUpFragment,
                callbackManager, listOf(
                    "email",
                    "public_profile"
                )
            )
        }
        binding.enterMyAccountText.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.backImage.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so the observers are removed when the view is destroyed and
        // re-added when it is recreated.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                progressDialog.show()
            } else {
                progressDialog.dismiss()
            }
        }
        // Form and social sign-up both end in this one result, so both navigate to the confirm
        // screen.
        viewModel.signUpResult.observe(
            viewLifecycleOwner,
            confirmObserver
        )
        viewModel.errors.observe(viewLifecycleOwner) { error ->
            FragmentMessenger.showMessage(this, error.message.toString())
        }
    }

    /**
     * Only the email is trimmed; the name and password are passed exactly as typed.
     */
    private val mail: String
        get() = binding.emailField.getText().trim()
    private val name: String
        get() = binding.nameField.getText()
    private val newPassword: String
        get() = binding.newPasswordField.getText()
}

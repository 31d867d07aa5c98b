/*
 * Shows the signed-in user's account details on a TV profile page, and handles D-pad holds, clicks
 * and results from sub-screens. ProfileVM drives it: setupViews calls loadGetMe, and the userData,
 * signedOut, errorChannel and buttonEnabled LiveData feed bindUserData, onLoggedOut, showMessage
 * and updateLogOutButton. The edit-profile and change-password screens are started through
 * resultLauncher, which passes their result code to the host activity and may reload the data.
 * Logging out clears the viewModel login state, signs out of Google and restarts at the home
 * activity.
 */
package uz.i_tv.player_tv.ui.page_profile.account_detail

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.core_tv.model.ErrorModel2
import uz.i_tv.core_tv.model.user.UserDataModel
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.ScreenAccountDetailsBinding
import uz.i_tv.player_tv.ui.page_home.HomeActivity2
import uz.i_tv.player_tv.ui.page_profile.ProfileVM

class AccountDetailsScreen : KeyHoldFragment(R.layout.screen_account_details){
    private val binding: ScreenAccountDetailsBinding by viewBinding(ScreenAccountDetailsBinding::bind)
    private val screenVM: ProfileVM by viewModel()
    private var callback: (() -> Unit)? = null
    private lateinit var signInClient: GoogleSignInClient
    /**
     * Holds the last result code from a screen started via resultLauncher, and stays null until
     * the first result arrives.
     */
    private var lastResultCode: Int? = null
    /**
     * Registered when the fragment is built, as the Activity Result API requires. Every result
     * code is copied to the host activity, but only -1001 with a live session fetches the user
     * data again.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        lastResultCode = result.resultCode
        requireActivity().setResult(result.resultCode)
        when (result.resultCode) {
            -1001 ->
                if (hasSession()) {
                    screenVM.loadGetMe()
                }

            else -> {}
        }
    }
    private fun setupGoogleSignIn() {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .build()
        // Set here, before setupViews attaches the signedOut observer, so onLoggedOut never
        // reaches an uninitialized lateinit.
        signInClient = GoogleSignIn.getClient(requireActivity(), options)
    }
    private fun bindUserData(data: UserDataModel?) {
        // Falls back to -1 when either the model or its account number is null.
        viewModel.accountNumber = data?.accountNumber ?: -1
        binding.nameText.text = data?.email
        binding.genreText.text = data?.name
        binding.yearText.text = data?.accountNumber.toString()
        binding.ratingText.text = data?.balance
    }
    /**
     * Clears the login state held in viewModel before the Google sign-out and navigation, so home
     * starts unauthenticated. The flag argument is not read.
     */
    private fun onLoggedOut(isSignedOut: Boolean) {
        viewModel.deviceKey = null
        viewModel.loginKey = null
        viewModel.setAccountName(null)
        viewModel.isAuthenticated = false
        signInClient.signOut()
        navigateToHome()
    }

    private fun updateLogOutButton(visible: Boolean) {
        if (visible) binding.logOutBtn.show() else binding.logOutBtn.hide()
    }

    private fun showMessage(error: ErrorModel2?) {
        error?.let { showInfoToast(it.message) }
    }

    private fun navigateToHome() {
        val intent = Intent(requireContext(), HomeActivity2::class.java)
        startActivity(intent)
        // Finishes this activity and those below it with the same affinity, so Back from home
        // cannot return here.
        ActivityCompat.finishAffinity(requireActivity())
    }

    /**
     * Runs any pending action each time the base class asks, then always allows holds.
     */
    override fun isHoldEnabled(): Boolean {
        runPendingAction()
        return true
    }

    override fun onHoldStart() {
        screenVM.loadGetMe()
    }

    override fun onHoldEnd() {
        binding.actionButton.requestFocus()
    }

    /**
     * Left on one of the three listed buttons runs the pending action. Right from editProfileBtn
     * moves focus to shareButton.
     */
    override fun onKeyHold(view: View?, keyCode: Int) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            when (view?.id) {
                R.id.editProfileBtn, R.id.mySubscriptionsBtn, R.id.logOutBtn -> runPendingAction()
            }
        }else if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){
            if (view?.id ==  R.id.editProfileBtn) {
                binding.shareButton.requestFocus()
            }
        }
    }

    override fun setupViews() {
        setKeepAlive(true)
        screenVM.loadGetMe()
        setupGoogleSignIn()
        // The observers are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed.
        screenVM.userData.observe(viewLifecycleOwner){ bindUserData(it) }
        screenVM.signedOut.observe(viewLifecycleOwner){onLoggedOut(it)}
        screenVM.errorChannel.observe(viewLifecycleOwner){showMessage(it)}
        screenVM.buttonEnabled.observe(viewLifecycleOwner){updateLogOutButton(it)}

        binding.actionButton.setOnKeyListener(this)
        binding.detailsLayout.setOnKeyListener(this)
        binding.logOutBtn.setOnKeyListener(this)

        binding.actionButton.setOnClickListener(this)
        binding.shareButton.setOnClickListener(this)
        binding.detailsLayout.setOnClickListener(this)
        binding.logOutBtn.setOnClickListener(this)
    }


    /**
     * Edit profile and change password go through resultLauncher so that their result codes come
     * back. Subscriptions starts without expecting a result.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.editProfileBtn->{
                val intent = Intent(requireActivity(), EditProfileScreen::class.java)
                resultLauncher.launch(intent)
            }
            R.id.changePasswordBtn -> {
                val intent = Intent(requireActivity(), ChangePasswordScreen::class.java)
                resultLauncher.launch(intent)
            }
            R.id.mySubscriptionsBtn -> {
                startActivity(Intent(requireActivity(), MySubscriptionsScreen::class.java))
            }
            R.id.logOutBtn -> {
                // Sign-out is requested only after the user confirms, and the signedOut update
                // that follows drives onLoggedOut.
                with(ConfirmLogoutBD) { showConfirmLogout {
                    screenVM.clickSignOut()
                } }
            }
        }
    }

    fun setCallback(action: () -> Unit) {
        callback = action
    }
}

/*
 * Shows a sign-in code fetched through SignInTvVM and checks whether that code has been used to
 * sign in. setupViews requests the code, and updateCodeUi renders it and stores it in code.
 * setupViews also schedules one status check two seconds later, and each handleUnauthorized call
 * reschedules it. A successful check saves the user through viewModel and finishes the activity
 * with result -1001.
 */
package uz.i_tv.player_tv.ui.auth

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.settings.AppUtils
import app.binding.FragmentSignInWithCodeBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core_tv.core.ui.BaseFragment
import uz.i_tv.core_tv.model.Result2 as Result
import uz.i_tv.core_tv.model.auth.CheckStatusCodeAuthRequestDataModel
import uz.i_tv.core_tv.model.auth.GetCodeAuthDataModel
import uz.i_tv.core_tv.model.auth.GetCodeAuthRequestDataModel
import uz.i_tv.core_tv.model.user.UserDataModel
import uz.i_tv.player_tv.R

class SignInWithCodeFragment : BaseFragment(R.layout.fragment_sign_in_with_code) {
    private lateinit var binding : FragmentSignInWithCodeBinding
    private val vm: SignInTvVM by viewModel()
    /**
     * Holds 0 until the first code arrives; runAuthCheck sends whatever value is here when it
     * runs.
     */
    private var code = 0
    private var checkJob: Job? = null
    /**
     * Bound to the looper of the thread that constructs the fragment; a null myLooper() throws
     * here.
     */
    private val handler = Handler(Looper.myLooper()!!)
    // Checks whether the shown code has been used to sign in
    private val authCheckRunnable = Runnable {
        runAuthCheck()
    }
    override fun setupViews() {
        vm.getCodeForAuth(GetCodeAuthRequestDataModel(viewModel.deviceType.toString(), Build.MODEL, Build.BRAND, "391", viewModel.fcmToken.toString()))
        vm.getCodeLiveData().observe(viewLifecycleOwner) { response ->
            updateCodeUi(response)
        }

        // Clearing any pending check keeps only one delayed check queued if setupViews runs again.
        if (handler.hasCallbacks(authCheckRunnable)) {
            handler.removeCallbacks(authCheckRunnable)
        }
        handler.postDelayed(authCheckRunnable, 2000)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignInWithCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops a pending check so no status check starts after the view is destroyed.
        handler.removeCallbacks(authCheckRunnable)
        super.onDestroyView()
    }

    override fun handleUnauthorized(message: String?) {
        with(AppUtils) { showBlankDialog("Wait") }
        // Removing before posting restarts the 2000 ms delay instead of queueing a second check.
        handler.removeCallbacks(authCheckRunnable)
        handler.postDelayed(authCheckRunnable, 2000)
    }

    private fun updateCodeUi(codeAuthDataModel : GetCodeAuthDataModel?) {
        codeAuthDataModel?.let {
            binding.codeText.text = "${it.code}"
            code = it.code
            binding.expiresText.text = getString(R.string.code_expires_at, with(AppUtils) { it.expiresAt.formatDateTime() })
        }
    }

    private fun runAuthCheck() {
        // Cancelling the previous collection keeps a stale check from finishing the activity.
        checkJob?.cancel()
        checkJob = lifecycleScope.launch {
            vm.checkCodeForAuthStatus(CheckStatusCodeAuthRequestDataModel(code)).collectLatest(::collectSignWithCode)
        }
    }

    private fun collectSignWithCode(it: Result<UserDataModel>) {
        // Only an onSuccess handler is passed, so the login, name and authenticated flag are saved
        // and the activity closes only on success.
        it.collect(onSuccess = { data ->
            viewModel.loginKey = data.login
            viewModel.setAccountName(data.name)
            viewModel.isAuthenticated = true
            requireActivity().setResult(-1001)
            requireActivity().finish()
        })
    }
}

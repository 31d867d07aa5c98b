/*
 * Shows a one-time sign-in code for this device and checks with the server until that code is
 * confirmed. When the view is created it requests a code through SignInVM, shows the returned code
 * and its expiry, and queues a status check three seconds later on a handler. Each check collects
 * the view model's status flow into collectSignWithCode, which saves the user data to
 * playerPreferences and closes the activity. onUnauthorized queues the next check, so checking
 * continues until a result arrives or the view is destroyed.
 */
package uz.i_tv.player.ui.auth

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ui.binding.SignInWithCodeBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.auth.CheckStatusCodeAuthRequestDataModel
import uz.i_tv.core.model.auth.GetCodeAuthRequestDataModel
import uz.i_tv.core.model.user.UserDataModel
import uz.i_tv.core.utils.AppUtils
import uz.i_tv.player.R

class SignInWithCodeFragment : BaseFragment() {
    private val signInVM: SignInVM by viewModel()
    private lateinit var binding: SignInWithCodeBinding
    /**
     * Holds the last code received from the observer; it stays 0 until the first code arrives, so
     * a check that runs earlier sends 0.
     */
    private var code = 0

    /**
     * Removes any pending check before queuing a new one three seconds later, so only one check is
     * ever waiting on the handler.
     */
    override fun onUnauthorized(msg: String?) {
        showToast("Wait")
        handler.removeCallbacks(authCheckRunnable)
        handler.postDelayed(authCheckRunnable, 3000)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SignInWithCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the queued check so it cannot run against a binding whose view is gone.
        handler.removeCallbacks(authCheckRunnable)
        super.onDestroyView()
    }

    /**
     * SetTextI18n covers the concatenated expiry text.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeBtn.setOnClickListener { activity?.onBackPressed() }

        signInVM.getCodeForAuth(
            GetCodeAuthRequestDataModel(
                playerPreferences.getDeviceKey().toString(),
                Build.MODEL,
                Build.BRAND,
                "391",
                requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionCode.toString()
            )
        )

        signInVM.getCodeAuth().observe(viewLifecycleOwner) { model ->
            if (model != null) {
                binding.yourCode.text = model.code.toString()
                code = model.code
                binding.decsTv.text = getText(R.string.expires_at).toString() + "  " + formatExpiresAt(model.expiresAt)
            }
        }

        // Removing first keeps only one check queued if the view is created again on the same
        // fragment.
        handler.removeCallbacks(authCheckRunnable)

        handler.postDelayed(authCheckRunnable, 3000)
    }

    private fun formatExpiresAt(expiresAt: Long): String {
        val sdf = SimpleDateFormat("HH:mm dd.MM.yyyy", Locale.getDefault())
        sdf.timeZone = TimeZone.getDefault()
        // expiresAt is in seconds and Date takes milliseconds, so 60 becomes 60000.
        val date = Date(expiresAt * 1000)
        return sdf.format(date)
    }

    /**
     * The handler is bound to the looper of the thread that constructs the fragment; the !! throws
     * if that thread has no looper.
     */
    private val handler = Handler(Looper.myLooper()!!)
    private val authCheckRunnable = Runnable {
        startAuthCheck()
    }

    private fun startAuthCheck() {
        // Each check starts a new coroutine and queues no follow-up itself; the next check is
        // queued only by onUnauthorized.
        lifecycleScope.launch {
            signInVM.checkCodeForAuthStatus(
                CheckStatusCodeAuthRequestDataModel(
                    code
                )
            ).collect { result ->
                collectSignWithCode(result)
            }
        }
    }

    private fun collectSignWithCode(result: Result<UserDataModel>) {
        // Preferences are written before finish so the caller receiving result -1001 already sees
        // the stored login, name and auth status.
        result.collect { data ->
            playerPreferences.setLogin(data.login)
            playerPreferences.setAccountName(data.name)
            playerPreferences.setAuthStatus(true)
            requireActivity().setResult(-1001)
            requireActivity().finish()
        }
    }

    override fun setupViews() {
    }
}

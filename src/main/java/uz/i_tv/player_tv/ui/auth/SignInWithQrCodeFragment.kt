/*
 * Runs a TV sign-in screen where the user confirms a device code elsewhere. setupViews requests a
 * code from SignInTvVM, shows it as text, a QR image and an expiry time, and schedules a status
 * check two seconds later. The check cancels any earlier check job and collects the status flow,
 * and handleUnauthorized reschedules it after another two seconds, so checks repeat through that
 * callback. A successful status stores the user's login and name on the shared viewModel, sets the
 * activity result and finishes the activity.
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
import com.github.alexzhirkevich.customqrgenerator.style.Color
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.github.alexzhirkevich.customqrgenerator.vector.createQrVectorOptions
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import databinding.FragmentSignInWithQrBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.github.alexzhirkevich.customqrgenerator.QrData
import app.settings.AppUtils
import uz.i_tv.core_tv.core.ui.BaseFragment
import uz.i_tv.core_tv.model.Result2 as Result
import uz.i_tv.core_tv.model.auth.CheckStatusCodeAuthRequestDataModel
import uz.i_tv.core_tv.model.auth.GetCodeAuthRequestDataModel
import uz.i_tv.core_tv.model.user.UserDataModel
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.StringRes

class SignInWithQrCodeFragment : BaseFragment(LayoutIds.fragment_sign_in_with_qr_code) {

    /**
     * Set in onCreateView; because it is lateinit, any access before that throws.
     */
    private lateinit var binding: FragmentSignInWithQrBinding
    /**
     * NONE skips locking, so the first access should come from a single thread.
     */
    private val signInVm by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<SignInTvVM>()
    }

    /**
     * Bound to the looper of the thread that constructs the fragment; the !! throws if that thread
     * has none.
     */
    private val handler = Handler(Looper.myLooper()!!)
    /**
     * Stays 0 until the first non-null code arrives, so a check that fires earlier sends 0.
     */
    private var code: Int = 0
    private var checkJob: Job? = null

    // Asks the server whether the shown code has been confirmed
    private val authCheckRunnable = Runnable {
        // Cancelling first keeps at most one status collection running when the runnable is posted
        // again.
        checkJob?.cancel()
        checkJob = lifecycleScope.launch {
            signInVm.checkCodeForAuthStatus(CheckStatusCodeAuthRequestDataModel(code))
                .collectLatest(::collectSignWithCode)
        }
    }

    override fun setupViews() {
        signInVm.getCodeForAuth(
            GetCodeAuthRequestDataModel(
                firebaseToken = viewModel.deviceKey.toString(),
                deviceModel = Build.MODEL,
                brand = Build.BRAND,
                appVersionCode = "391",
                appVersionName = getString(StringRes.app_version)
            )
        )

        // Null emissions are ignored, and each non-null one replaces the stored code and redraws
        // the text, QR and expiry views.
        signInVm.getCodeLiveData().observe(viewLifecycleOwner) { codeDataModel ->
            codeDataModel?.let {
                code = it.code
                binding.tvCode.text = code.toString()

                // Below API 21 the QR image is hidden and only the numeric code is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val qrData = QrData.Text(code.toString())

                    val options = createQrVectorOptions {
                        colors {
                            dark = QrVectorColor.Solid(Color(0xFF000000))
                        }
                    }

                    val drawable = QrCodeDrawable(requireContext(), qrData, options)
                    binding.ivQr.setImageDrawable(drawable)
                } else {
                    binding.ivQr.visibility = View.GONE
                }

                binding.tvExpires.text = getString(
                    StringRes.code_expires_at,
                    with(AppUtils) { it.expiresAt.formatDateTime() }
                )
            }
        }

        // Removing first means repeated setupViews calls leave a single pending check.
        handler.removeCallbacks(authCheckRunnable)
        handler.postDelayed(
            authCheckRunnable,
            2000
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSignInWithQrBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops a pending check so it cannot run after the view and binding are gone.
        handler.removeCallbacks(authCheckRunnable)
        super.onDestroyView()
    }

    override fun handleUnauthorized(msg: String?) {
        with(AppUtils) { showBlankDialog("Wait") }
        handler.removeCallbacks(authCheckRunnable)
        handler.postDelayed(
            authCheckRunnable,
            2000
        )
    }

    /**
     * collectLatest cancels an unfinished call here when a newer result arrives, and only an
     * onSuccess handler is given.
     */
    private fun collectSignWithCode(result: Result<UserDataModel>) {
        result.collect(
            onSuccess = {
                viewModel.apply {
                    loginKey = it.login
                    setAccountName(it.name)
                    isAuthenticated = true
                }
                requireActivity().setResult(-1001)
                requireActivity().finish()
            }
        )
    }
}

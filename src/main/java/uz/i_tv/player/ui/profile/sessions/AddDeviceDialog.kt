/*
 * Lets the user type a numeric code or scan it from a QR code, then sends it to
 * SessionsVM.activateCode. A scan result that is all digits is copied into etCode, and the
 * activate button reads etCode and collects the view model's result flow. On success the dialog is
 * dismissed, which calls the listener passed to setDismissListener. When active sessions are
 * reported, SessionsDF is shown, and its callback repeats the activate click.
 */
package uz.i_tv.player.ui.profile.sessions

import android.content.DialogInterface
import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import uz.i_tv.core.utils.extensions.hide
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseDialog
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.authDevice.RequestCodeModel
import uz.i_tv.core.model.user.SessionDataModel
import uz.i_tv.player.R
import uz.i_tv.player.databinding.DialogAddDeviceBinding
import uz.i_tv.player.ui.auth.seesions.SessionsDF
import by.kirich1409.viewbindingdelegate.viewBinding

class AddDeviceDialog : BaseDialog(R.layout.dialog_add_device) {

    private val binding: DialogAddDeviceBinding by viewBinding(DialogAddDeviceBinding::bind)
    private val viewModel by viewModel<SessionsVM>()
    /**
     * setDismissListener should be called before the dialog is dismissed; when it was never set,
     * as after re-creation, onDismiss skips it.
     */
    private lateinit var listener: () -> Unit
    private val softInputMode = -2

    /**
     * Registered as a field because AndroidX requires activity-result launchers to be registered
     * before the fragment is started. Launching it later from on_scan_click is allowed.
     */
    private val scanLauncher = registerForActivityResult(ScanContract()) { result: ScanIntentResult ->
        on_scan_result(result)
    }

    /**
     * Lazy so the prompt is read from the binding only on the first scan, after the view exists.
     * The options ask for QR codes only, from camera 0, with no beep.
     */
    private val scanOptions by lazy {
        ScanOptions().apply {
            setPrompt(binding.btScan.text.toString())
            setDesiredBarcodeFormats("QR_CODE")
            setCameraId(0)
            setBeepEnabled(false)
            setBarcodeImageEnabled(true)
            setOrientationLocked(false)
        }
    }

    override fun onDialogReady() {
        // Scanning is not offered on devices older than KitKat
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            binding.btScan.hide()
        }

        binding.btClose.setOnClickListener { on_close_click() }
        binding.btScan.setOnClickListener { on_scan_click() }
        binding.btActivate.setOnClickListener { on_activate_click() }
    }

    fun setDismissListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun getWidthMode(): Int = softInputMode

    override fun getTheme(): Int = R.style.BottomSheetDialog

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (::listener.isInitialized) listener()
    }

    override fun onSessionLimitFull(mac: String?, activeSessions: List<SessionDataModel>?) {
        // A null or empty list shows nothing. Otherwise the callback re-clicks btActivate, which
        // sends whatever etCode holds at that moment.
        if (!activeSessions.isNullOrEmpty()) {
            SessionsDF(activeSessions) { binding.btActivate.callOnClick() }.show(parentFragmentManager, "SESSIONS_DIALOG_FRAGMENT")
        }
    }

    private fun on_scan_result(result: ScanIntentResult) {
        val code = result.contents
        // A null or empty result leaves etCode unchanged. For example, "482913" is written to the
        // field and "AB12" is skipped.
        if (code.isNullOrEmpty()) return
        // Only all-digit contents are copied, as scanned, so non-numeric scans are ignored.
        if (code.all { it in '0'..'9' }) {
            binding.etCode.setText(code)
        }
    }

    private fun on_activate_click() {
        if (binding.etCode.text.isNullOrEmpty()) {
            showToast("Введите код для входа!")
            return
        }
        // Collection runs in the dialog's lifecycleScope, so it stops when the dialog is
        // destroyed. Each Result goes to collectActivateCode.
        lifecycleScope.launch {
            viewModel.activateCode(RequestCodeModel(binding.etCode.text.toString())).collect(
                ::collectActivateCode
            )
        }
    }

    private fun on_close_click() {
        dismiss()
    }

    private fun on_scan_click() {
        scanLauncher.launch(scanOptions)
    }

    private fun collectActivateCode(result: Result<*>) {
        collect(result, onSuccess = {
            dismiss()
        })
    }
}

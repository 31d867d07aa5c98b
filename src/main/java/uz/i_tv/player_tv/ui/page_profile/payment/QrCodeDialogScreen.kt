/*
 * Shows the content string as a QR code in a dialog stretched to full screen. When content is
 * non-empty, initViews wraps it in QrData.Text, builds vector options with a solid dark colour,
 * and sets a QrCodeDrawable on qrImage. Null or empty content shows the qr_code_empty error toast
 * and leaves the image unset. onStart resizes the window each time the dialog starts. On dismiss,
 * the listener from setDismissListener, if any, receives true.
 */
package uz.i_tv.player_tv.ui.page_profile.payment

import android.content.DialogInterface
import android.view.ViewGroup
import com.github.alexzhirkevich.customqrgenerator.style.Color
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.github.alexzhirkevich.customqrgenerator.vector.createQrVectorOptions
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import databinding.QrCodeDialogBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.alexzhirkevich.customqrgenerator.QrData
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.StringRes

/**
 * Content comes only from the constructor. An instance created through the no-argument path gets
 * null and takes the error-toast branch.
 */
class QrCodeDialogScreen(private val content: String? = null) : BaseDialogFragment(LayoutIds.qr_code_dialog) {

    private val binding by viewBinding(QrCodeDialogBinding::bind)

    /**
     * This stays uninitialized until setDismissListener runs, which is why onDismiss checks
     * isInitialized before invoking it.
     */
    private lateinit var listener: (Boolean) -> Unit

    override fun initViews() = with(binding) {
        applyWindowLayout(1)
        if (!content.isNullOrEmpty()) {
            val data = QrData.Text(content)
            val options = createQrVectorOptions {
                colors {
                    // 4278190080L is ARGB of black
                    dark = QrVectorColor.Solid(Color(4278190080))
                }
            }
            // The drawable needs requireContext, so initViews must run while the fragment is
            // attached.
            val drawable = QrCodeDrawable(requireContext(), data, options)
            qrImage.setImageDrawable(drawable)
        } else {
            showErrorToast(getString(StringRes.qr_code_empty))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This always reports true, to the listener set by setDismissListener; a dialog the system
        // re-creates has none.
        if (::listener.isInitialized) listener.invoke(true)
    }

    override fun onStart() {
        super.onStart()
        // Both dimensions are set to MATCH_PARENT, and the safe calls skip this when there is no
        // dialog or window.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * The listener must be set before the dialog is dismissed to receive the callback, and a later
     * call replaces an earlier one.
     */
    fun setDismissListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }
}

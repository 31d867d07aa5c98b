/*
 * Shows a confirm/cancel dialog whose confirm button runs a callback supplied through setListener
 * and then dismisses, while cancel only dismisses. Once the view exists, onViewCreated styles the
 * window (dimmed backdrop, wrap-content size, transparent background) and wires both buttons.
 */
package uz.i_tv.player.ui.library

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.ui.binding.UnauthUserDialogBinding

class UnAuthUserDialog : DialogFragment() {

    private lateinit var binding: UnauthUserDialogBinding

    /**
     * setListener should run before the confirm button is pressed; a recreated dialog
     * starts without one, and confirm then only dismisses it.
     */
    private lateinit var listener: () -> Unit

    private fun onConfirmClicked(view: View) {
        // The isInitialized check stops confirm from throwing when no listener was set, and the
        // callback runs before the dialog is dismissed.
        if (::listener.isInitialized) listener.invoke()
        dialog?.dismiss()
    }

    private fun onCloseClicked(view: View) {
        dialog?.dismiss()
    }

    /**
     * Every step uses safe calls, so if there is no dialog or window, nothing changes and nothing
     * throws.
     */
    private fun configureWindow() {
        val wlp: WindowManager.LayoutParams? = this.dialog?.window?.attributes
        // The dim amount of 0.7 shades the content behind the dialog, and it applies only with
        // FLAG_DIM_BEHIND, which is added below.
        wlp?.dimAmount = 0.7f
        dialog?.window?.attributes = wlp
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // With a transparent window background, only the inflated layout's own background shows
        // around the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UnauthUserDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureWindow()
        binding.authButton.setOnClickListener { onConfirmClicked(it) }
        binding.cancelButton.setOnClickListener { onCloseClicked(it) }
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }
}

/*
 * Shows a dimmed, full-width dialog with a cancel card and an ok card, and reports the choice to a
 * callback as false or true before dismissing itself. onCreateView inflates the binding, and
 * onViewCreated then styles the dialog window and wires both cards, so the binding has to exist
 * before onViewCreated runs. Both click handlers share the same optional listener, which the host
 * passes in through setListener before the user taps.
 */
package uz.i_tv.player.ui.notifications

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.ui.binding.ConfirmNotificationPermissionBinding

class ConfirmNotificationPermissionDialog : DialogFragment() {

    /**
     * This is set through setListener; a button tapped without it only dismisses the dialog.
     * A dialog recreated by the system starts without it.
     */
    private lateinit var listenerOk: (Boolean) -> Unit
    private lateinit var binding: ConfirmNotificationPermissionBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in onViewCreated, after the dialog window exists; if the dialog is null, every safe
        // call below is skipped and the default window style stays.
        applyWindowStyle()
        binding.cancelCard.setOnClickListener {
            onNoClicked(it)
        }

        binding.okCard.setOnClickListener {
            onYesClicked(it)
        }
    }

    private fun onNoClicked(view: View) {
        if (::listenerOk.isInitialized) listenerOk.invoke(false)
        dialog?.dismiss()
    }

    private fun onYesClicked(view: View) {
        if (::listenerOk.isInitialized) listenerOk.invoke(true)
        dialog?.dismiss()
    }

    private fun applyWindowStyle() {
        val attributes = dialog?.window?.attributes
        // A dim amount of 0 leaves the background unchanged and 1 makes it fully dark, so 0.7
        // darkens it strongly but keeps it visible.
        attributes?.dimAmount = 0.7f
        // The attributes are assigned back so the window applies the new dim amount.
        dialog?.window?.attributes = attributes
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The dim amount set above only takes effect while this flag is on.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // With a transparent window background, only the layout's own cards are drawn, not the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConfirmNotificationPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Set listener to ok(); parameter: true, to cancel(); parameter: false.
     */
    fun setListener(listener: (Boolean) -> Unit) {
        listenerOk = listener
    }
}

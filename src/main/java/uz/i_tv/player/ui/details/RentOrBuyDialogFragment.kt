/*
 * Shows a confirmation dialog. onCreateView inflates the layout, and onViewCreated styles the
 * window, shows the constructor text and wires both buttons. OK calls listenerOk with true and
 * then dismisses. Cancel dismisses without calling it, so the callback only ever receives true.
 */
package uz.i_tv.player.ui.details

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.ui.binding.DialogConfirmBuyOrRentBinding

/**
 * Asks the user to confirm a rent or buy, showing the given text as is. Without setListenerOk (a
 * dialog the system re-creates), OK only closes it.
 */
class RentOrBuyDialogFragment(private val rentOrBuyText:String = "") : DialogFragment() {

    /**
     * This is lateinit and is read only after an isInitialized check.
     */
    private lateinit var listenerOk: (Boolean) -> Unit

    fun setListenerOk(listener: (Boolean) -> Unit) {
        listenerOk = listener
    }

    private lateinit var binding: DialogConfirmBuyOrRentBinding


    private fun applyDialogWindowStyle() {
        // Edits the window's attribute object and assigns it back so the window applies the 0.7
        // dim. Every call here is null-safe, so if there is no dialog window nothing changes.
        val lp = dialog?.window?.attributes?.apply {
            dimAmount = 0.7f
        }
        dialog?.window?.attributes = lp
        // The window spans the full width at content height. FLAG_DIM_BEHIND is what makes
        // dimAmount take effect, and the transparent background removes the default window
        // background so only the inflated layout is drawn.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogConfirmBuyOrRentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyDialogWindowStyle()
        binding.descText.text=rentOrBuyText
        binding.cancelCard.setOnClickListener {
            onCancelClicked()
        }
        binding.okCard.setOnClickListener {
            onOkClicked()
        }
    }

    private fun onCancelClicked() {
        dialog?.dismiss()
    }

    private fun onOkClicked() {
        if (::listenerOk.isInitialized) listenerOk(true)
        dialog?.dismiss()
    }
}

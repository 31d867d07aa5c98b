/*
 * Shows a full-width, dimmed confirmation dialog with two cards: cancel just closes it, and OK
 * passes true to a callback and then closes it. The caller must supply that callback through
 * setListenerOk before the user can tap OK. onViewCreated styles the window, which exists by then,
 * and wires both cards.
 */
package uz.i_tv.player.ui.profile.acountInfoAndChange

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.ui.binding.ConfirmDeleteAccountBinding

class ConfirmDialogFragment : DialogFragment() {
    private lateinit var binding: ConfirmDeleteAccountBinding
    /**
     * Lateinit with no isInitialized check, so tapping OK before setListenerOk has run throws. The
     * only value ever passed is true.
     */
    private lateinit var listenerOk: (Boolean) -> Unit

    private fun setupDialogWindow() {
        // Assigning the edited attributes back to the window applies the 0.7 dim amount, which
        // darkens the screen behind the dialog by 70 percent.
        dialog?.window?.attributes = dialog?.window?.attributes?.apply {
            dimAmount = 0.7f
        }

        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConfirmDeleteAccountBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDialogWindow()
        binding.cancelCard.setOnClickListener {
            dialog?.dismiss()
        }
        binding.okCard.setOnClickListener {
            // The callback runs before dismiss, while the fragment is still attached.
            listenerOk.invoke(true)
            dialog?.dismiss()
        }
    }

    fun setListenerOk(listener: (Boolean) -> Unit) {
        this.listenerOk = listener
    }

}

/*
 * A full-screen confirmation dialog over a dimmed backdrop. The first button passes true to the
 * listener set through setOkListener and then closes the dialog. The second button only closes it.
 * The listener should be set before the first button can be pressed, or that press just dismisses.
 */
package uz.i_tv.player_tv.ui.content

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.WindowManager
import by.kirich1409.viewbindingdelegate.viewBinding
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.ConfirmTrafficRateDialogTvBinding

class ConfirmTrafficRateDialog : BaseDialogFragment(R.layout.confirm_traffic_rate_dialog_tv) {
    private val binding by viewBinding(ConfirmTrafficRateDialogTvBinding::bind)
    /**
     * lateinit because the caller sets it after construction. The click handler checks
     * isInitialized so an unset listener is skipped instead of throwing.
     */
    private lateinit var listenerOk: (Boolean) -> Unit

    override fun initViews() {
        applyWindowLayout(1)
        styleWindow()
        binding.secondButton.setOnClickListener {
            dialog?.dismiss()
        }
        binding.firstButton.setOnClickListener {
            if (::listenerOk.isInitialized) listenerOk.invoke(true)
            dialog?.dismiss()
        }
    }

    private fun styleWindow() {
        val attributes = dialog?.window?.attributes
        // Together with FLAG_DIM_BEHIND below, this darkens whatever is behind the dialog to 70%.
        // The transparent background drawable lets the layout's own shape show at full-screen
        // size.
        attributes?.dimAmount = 0.7f
        dialog?.window?.attributes = attributes
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.addFlags(
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    fun setOkListener(listener: (Boolean) -> Unit) {
        this.listenerOk = listener
    }
}

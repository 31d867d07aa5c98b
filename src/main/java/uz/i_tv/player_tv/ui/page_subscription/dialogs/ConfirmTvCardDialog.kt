/*
 * Shows a dialog with an optional title text and two buttons that report a choice to a listener.
 * The secondary button passes true and the primary button passes false, and either one then
 * dismisses the dialog.
 */
package uz.i_tv.player_tv.ui.page_subscription.dialogs

import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.TvConfirmCardDialogBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class ConfirmTvCardDialog(private val text: String? = null) : BaseDialogFragment(R.layout.tv_confirm_card_dialog) {

    private val binding by viewBinding(TvConfirmCardDialogBinding::bind)
    /**
     * Set through setListener; a dialog the system re-creates has none, and its buttons only close
     * it.
     */
    private lateinit var listener: (Boolean) -> Unit

    override fun initViews() {
        applyWindowLayout(1)
        // A null text leaves the title empty.
        binding.titleText.text = text
        binding.secondaryButton.setOnClickListener {
            if (::listener.isInitialized) listener.invoke(true)
            dialog?.dismiss()
        }
        binding.primaryButton.setOnClickListener {
            if (::listener.isInitialized) listener.invoke(false)
            dialog?.dismiss()
        }
    }

    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }
}

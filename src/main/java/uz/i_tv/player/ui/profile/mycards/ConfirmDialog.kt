/*
 * Asks the user to confirm a card by showing its number and a message text. It reports the choice
 * as a Boolean to a callback: true for OK and false for cancel. The dialog closes after either
 * button. Because both constructor parameters default to empty strings, an instance the system
 * re-creates shows blank texts.
 */
package uz.i_tv.player.ui.profile.mycards

import android.view.View
import uz.i_tv.core.core.ui.BaseDialogFragment
import uz.i_tv.player.R
import uz.i_tv.player.databinding.DialogConfirmCardBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class ConfirmDialog(private val cardNum: String = "", private val msgText: String = "") :
    BaseDialogFragment(R.layout.dialog_confirm_card) {
    private val binding by viewBinding(DialogConfirmCardBinding::bind)
    /**
     * Set by setListenerOk; a dialog the system re-creates has none, and its buttons only close it.
     */
    private lateinit var listenerOk: (Boolean) -> Unit

    override fun setupViews() {
        setDialogLayout(1)

        binding.cardNumber.text = cardNum
        binding.text.text = msgText

        // Both buttons go through the handlers below, which guard against a missing listener.
        binding.okCard.setOnClickListener(::onOkClicked)
        binding.cancelCard.setOnClickListener(::onCancelClicked)
    }

    /**
     * Call this before the user can tap a button. A second call replaces the earlier listener.
     */
    fun setListenerOk(listener: (Boolean) -> Unit) {
        listenerOk = listener
    }

    private fun onOkClicked(view: View) {
        // Reading a lateinit property before it is set throws, so the check lets a listener-less
        // dialog still close.
        if (::listenerOk.isInitialized) listenerOk.invoke(true)
        dialog?.dismiss()
    }

    private fun onCancelClicked(view: View) {
        if (::listenerOk.isInitialized) listenerOk.invoke(false)
        dialog?.dismiss()
    }
}

/*
 * Two-button confirmation dialog. The cancel card only dismisses it. The OK card runs the callback
 * given through setListener and then dismisses it.
 */
package uz.i_tv.player.ui.library.history

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import uz.i_tv.core.core.ui.BaseDialog
import uz.i_tv.player.R
import uz.i_tv.player.databinding.DialogDeleteLibHistoryListBinding

class DeleteHistoryMoviesDialog : BaseDialog(R.layout.dialog_delete_lib_history_list) {

    /**
     * setListener must be called before the OK card is tapped, because reading this lateinit field
     * while it is unset throws.
     */
    private lateinit var listener: (() -> Unit)
    private val binding by viewBinding(DialogDeleteLibHistoryListBinding::bind)

    override fun onDialogReady() {
        binding.cancelCard.setOnClickListener(::onCancelClicked)
        binding.okCard.setOnClickListener(::onDeleteClicked)
    }

    private fun onCancelClicked(view: View) {
        dialog?.dismiss()
    }

    private fun onDeleteClicked(view: View) {
        listener.invoke()
        dialog?.dismiss()
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }
}

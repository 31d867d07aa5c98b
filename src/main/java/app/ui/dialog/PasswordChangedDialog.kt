/*
 * Confirms a password change. The exit text and the enter-profile button only dismiss the dialog.
 * Each dismissal that reaches onDismiss runs onDismissCallback before the base handling.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import uz.i_tv.core.core.ui.BaseDialog
import uz.i_tv.player.R

class PasswordChangedDialog(
    private val onDismissCallback: () -> Unit = {}
) : BaseDialog(R.layout.dialog_success_password_changed) {
    // requireView throws if the view is not created, so this must run only after the layout
    // exists.
    override fun onDialogReady() {
        requireView().apply {
            findViewById<TextView>(R.id.btExit).setOnClickListener {
                it.onExitClicked()
            }
            findViewById<AppCompatButton>(R.id.btEnterProfile).setOnClickListener {
                it.onEnterProfileClicked()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs before super.onDismiss, while the dialog is still attached.
        onDismissCallback()
        super.onDismiss(dialog)
    }

    private fun View.onExitClicked() {
        dismiss()
    }

    private fun View.onEnterProfileClicked() {
        dismiss()
    }

    companion object
}

/*
 * Asks the user to pick the TV or mobile variant of the app and reports the choice through
 * AppTypeListener. The host sets the listener and the initial focus before the view is created.
 * onViewCreated wires both buttons, and each one calls the listener and sets selectionMade.
 * onDismiss reads that flag, so any dismissal without a click finishes the activity and those
 * below it with the same affinity.
 */
package app.ui.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import uz.i_tv.core.core.ui.BaseDialog
import uz.i_tv.player.R

class AppTypeDialog : BaseDialog(R.layout.dialog_app_type_select) {

    interface AppTypeListener {
        fun onTvSelected()
        fun onMobileSelected()
    }

    private var listener: AppTypeListener? = null
    /**
     * Read only by onDismiss; it stays false until one of the buttons is clicked.
     */
    private var selectionMade: Boolean = false
    private lateinit var btnTV: Button
    private lateinit var btnMobile: Button
    /**
     * Picks the button that gets focus in onViewCreated, where false focuses TV; setting it after
     * the view exists does not move focus.
     */
    private var mobileFocused: Boolean = false
    fun setMobileFocused(mobileFocused: Boolean) {
        this.mobileFocused = mobileFocused
    }

    fun setListener(listener: AppTypeListener) {
        this.listener = listener
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_app_type_select, container, false)
    }

    override fun onDialogReady() = Unit

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
         // Drops the title bar; requestFeature has to run before the window gets its content,
         // which is why this happens in onCreateDialog.
         dialog.window?.apply {
             requestFeature(Window.FEATURE_NO_TITLE)
         }
        return dialog
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Closing without choosing an app type leaves the app
        if (!selectionMade) {
           requireActivity().finishAffinity()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
       super.onViewCreated(view, savedInstanceState)

        btnMobile = view.findViewById(R.id.btnMobile)
        btnTV = view.findViewById(R.id.btnTV)

        btnMobile.setOnClickListener {
            listener?.onMobileSelected()
            selectionMade = true
        }
        btnTV.setOnClickListener {
            listener?.onTvSelected()
            selectionMade = true
        }
        if (!mobileFocused)
        btnTV.requestFocus()
        else btnMobile.requestFocus()
    }

    override fun getWidthMode(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}

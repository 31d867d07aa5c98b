/*
 * A dialog that takes a gift card code from an input field and hands it to a presenter for
 * activation. The presenter answers through the GiftCardView callbacks. Any message it sends opens
 * a separate TextDialog on top of this one. A successful activation shows a short message and
 * closes this dialog.
 */
package uz.i_tv.tvlib.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import giftcardview.GiftCardView
import giftcardpresenter.GiftCardPresenter
import giftcardpresenter.GiftCardPresenterImpl
import textwatcher.MaxLengthWatcher
import textdialog.BaseDialog.DialogListener
import textdialog.TextDialog
import uz.i_tv.core_old.shared.gift_card.interactor.GiftCardInteractorImpl
import uz.i_tv.core_old.utils.MessageUtil
import resources.LayoutIds
import resources.StringRes
import resources.ViewIds

class GiftCardDialog : DialogFragment(), GiftCardView {

    /**
     * The presenter is created on first access, which comes from a button click after the view
     * exists. At that point requireContext() is safe to call, because the fragment is attached.
     */
    private val presenter: GiftCardPresenter by lazy {
        GiftCardPresenterImpl(
            this,
            GiftCardInteractorImpl(requireContext())
        )
    }

    /**
     * Sends the field's text exactly as typed, with no trimming. The only limit on it is the
     * 16-character watcher set in onViewCreated.
     */
    private fun onActivateClick(text: EditText, view: View) {
        presenter.activate(text.text.toString())
    }

    /**
     * Only an OK button is offered. DismissListener closes just that TextDialog and leaves this
     * gift card dialog open.
     */
    override fun showMessage(msg: String) {
        TextDialog.builder()
            .title(getString(StringRes.messageDialogTitle))
            .message(msg)
            .positiveButton(getString(StringRes.ok))
            .build()
            .setListener(DismissListener())
            .show(fragmentManager!!, "TextDialog")
    }

    /**
     * The message goes through the hosting activity, then dismiss() closes this dialog.
     */
    override fun showActivationSuccess() {
        MessageUtil.show("Gift Card успешно активирован", activity)
        dismiss()
    }

    /**
     * This is a nested class, not an inner one, so it holds no reference to this dialog. It
     * dismisses whichever dialog it is given, and the negative click does nothing.
     */
    class DismissListener : DialogListener {
        override fun onPositiveClick(dialog: DialogFragment?) {
            dialog!!.dismiss()
        }

        override fun onNegativeClick(dialog: DialogFragment?) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(LayoutIds.dialogGiftCard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val text = view.findViewById<EditText>(ViewIds.giftCardCodeInput)
        // Caps the code field at 16 characters while the user types.
        val maxLengthWatcher = MaxLengthWatcher(16)
        maxLengthWatcher.setMaxLength(16)
        text.addTextChangedListener(maxLengthWatcher)
        view.findViewById<Button>(ViewIds.activateButton)
            .setOnClickListener { onActivateClick(text, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

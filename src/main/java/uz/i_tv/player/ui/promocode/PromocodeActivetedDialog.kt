/*
 * Lets the user type a promo code and send it to PromocodesVM for activation. The code reports
 * back through two LiveData streams. A response with code 200 shows a success message and closes
 * the dialog, while an error shows a message and keeps the dialog open. Every dismissal, including
 * one from the close button, runs the caller's listener, so the opener can refresh its data. The
 * window is stretched to fill the screen each time the dialog starts.
 */
package uz.i_tv.player.ui.promocode

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import databinding.PromocodeActivetedBinding

import messages.DialogMessages

import org.koin.androidx.viewmodel.ext.android.viewModel

import uz.i_tv.core.model.authDevice.RequestCodeModel
import uz.i_tv.player.R
import uz.i_tv.player.vm.PromocodesVM

class PromocodeActivetedDialog : DialogFragment() {
    /**
     * Koin's viewModel() scopes this instance to the dialog, so each new dialog gets its own
     * PromocodesVM, separate from the one in the list screen.
     */
    private val viewModel: PromocodesVM by viewModel()
    private lateinit var binding: PromocodeActivetedBinding
    /**
     * Callers should call setListener before the dialog is dismissed; if it is not set, onDismiss
     * does not call it.
     */
    private lateinit var listener: () -> Unit
    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PromocodeActivetedBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The isInitialized check avoids an UninitializedPropertyAccessException when no listener
        // was set.
        if (::listener.isInitialized) listener()
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists by then. It overrides the size the
        // theme would give.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnActivate.setOnClickListener {
            // The field text is sent as typed, with no trimming, and an empty field is sent too.
            val request = RequestCodeModel(binding.etPromocode.text.toString())
            viewModel.activateCode(request)
        }

        viewModel.activationResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                // Only code 200 counts as success. A non-null response with any other code is
                // ignored, and the dialog stays open.
                if (it.code == 200) {
                    DialogMessages.showSuccess(this, it.message.toString())
                    // Dismissing here triggers onDismiss, which runs the listener.
                    dialog?.dismiss()
                }
            }
        }

        viewModel.activationError.observe(viewLifecycleOwner) {
            if (it != null) {
                // The error does not dismiss the dialog, so the user can correct the code and try
                // again.
                DialogMessages.showError(this, it.message.toString())
            }
        }
    }
}

/*
 * Shows a full-screen dialog, styled as a bottom sheet, where the user types a promo code and
 * sends it to PromocodesVM for activation. Three LiveData streams from the view model drive the
 * UI. A result with code 200 shows a success message and closes the dialog. The loading flag
 * toggles the progress bar, and errors show the server's message. Every dismissal, whether by the
 * close button, by success or by the system, runs the callback given to setListener, if one was
 * set.
 */
package uz.i_tv.player.ui.profile.promocode

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.ui.binding.ActivatePromocodeBinding
import uz.i_tv.core.utils.extensions.hide as gone
import uz.i_tv.core.utils.extensions.show as visible
import messaging.FragmentMessenger
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.authDevice.RequestCodeModel
import uz.i_tv.player.R

class PromocodeActivetedDialog() : DialogFragment() {
    private val viewModel: PromocodesVM by viewModel()
    private lateinit var binding: ActivatePromocodeBinding
    /**
     * Set through setListener; a dialog the system re-creates has none, and its dismissal only
     * closes it.
     */
    private lateinit var listener: () -> Unit

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = ActivatePromocodeBinding.inflate(inflater, group, false)
        return binding.root
    }

    /**
     * DialogFragment receives every dismissal of its dialog here, including the one from
     * showActivationResult. The isInitialized check keeps a dialog with no listener from throwing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (::listener.isInitialized) listener.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClicks()

        // Observers are bound to viewLifecycleOwner, so they detach when the dialog's view is
        // destroyed rather than when the fragment is.
        viewModel.activationResult.observe(viewLifecycleOwner) { activationResult ->
            showActivationResult(activationResult)
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            setLoadingState(isLoading)
        }

        viewModel.errors.observe(viewLifecycleOwner) { error ->
            showActivationError(error)
        }
    }

    override fun onStart() {
        super.onStart()
        // Setting MATCH_PARENT on both axes makes the dialog window fill the screen instead of
        // wrapping its content.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    private fun initClicks() {
        with(binding) {
            closeBtn.setOnClickListener { onCloseClick(it) }
            activatePromocodeBtn.setOnClickListener { onActivateClick(it) }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onActivateClick(view: View) {
        // The typed text is sent unchanged, so an empty field sends an empty code. Each tap starts
        // a new request.
        viewModel.activatePromoCode(RequestCodeModel(binding.editPromocode.text.toString()))
    }

    /**
     * The null check matters because the observer's value is nullable. On success the message is
     * shown first, and then dismissing the dialog leads to onDismiss and the listener.
     */
    private fun showActivationResult(model: ResponseBaseModel<Any>?) {
        if (model != null && model.code == 200) {
            FragmentMessenger.showSuccessMessage(this, model.message.toString())
            this.dialog?.dismiss()
        }
    }

    private fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visible()
        } else {
            binding.progressBar.gone()
        }
    }

    /**
     * A null error is ignored. Otherwise the message is shown and the dialog stays open, so the
     * user can edit the code and tap activate again.
     */
    private fun showActivationError(model: ErrorModel?) {
        model?.let { FragmentMessenger.showErrorMessage(this, it.message.toString()) }
    }

    /**
     * Call this right after creating the dialog. Without it, a dismissal runs no callback.
     */
    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }
}

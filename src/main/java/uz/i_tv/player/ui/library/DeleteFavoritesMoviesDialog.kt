/*
 * Shows a small confirmation dialog for clearing favourites: the caller passes a callback through
 * setListener, the OK card runs that callback and then dismisses, and the cancel card only
 * dismisses. onViewCreated styles the window before it wires the two click handlers.
 */
package uz.i_tv.player.ui.library

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.binding.CancelDeleteDialogBinding

class DeleteFavoritesMoviesDialog : DialogFragment() {
    private lateinit var binding: CancelDeleteDialogBinding

    /**
     * Must be set through setListener before the OK card is tapped, because onConfirmClicked reads
     * it with no check and an unset value throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: () -> Unit

    private val viewModel: LibraryVM by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CancelDeleteDialogBinding.inflate(inflater, container, false)

        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWindow()

        binding.cancelCard.setOnClickListener { onCancelClicked(it) }
        binding.okCard.setOnClickListener { onConfirmClicked(it) }
    }

    private fun setupWindow() {
        // 0.7 sets how strongly the content behind is darkened, and FLAG_DIM_BEHIND below turns
        // that dimming on.
        dialog?.window?.attributes?.dimAmount = 0.7f
        // Re-apply the attributes so the dim amount takes effect
        dialog?.window?.attributes = dialog?.window?.attributes
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // A transparent window background lets the layout's own cards show without the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun onCancelClicked(view: View) {
        dialog?.dismiss()
    }

    private fun onConfirmClicked(view: View) {
        // The callback runs before dismissal, so the caller's work is started while the dialog is
        // still attached.
        listener.invoke()

        dialog?.dismiss()
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }
}

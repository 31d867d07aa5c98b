/*
 * Confirmation dialog with cancel and OK controls. OK passes true to the callback given at
 * construction and then closes the dialog, while cancel closes it without calling the callback.
 * The window is styled once the view exists, so it spans the full width over a dimmed backdrop.
 */
package uz.i_tv.player.ui.details.reviews

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.ui.binding.DeleteReviewDialogBinding

class ReviewDialogFragment(
    private val listener: (Boolean) -> Unit = {}
) : DialogFragment() {

    private lateinit var binding: DeleteReviewDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DeleteReviewDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDialogWindow()

        binding.cancelCard.setOnClickListener { onCancelClick(it) }
        binding.okCard.setOnClickListener { onConfirmClick(it) }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The callback runs before dismiss, while the fragment is still attached.
        listener(true)
        dismiss()
    }

    private fun setupDialogWindow() {
        val params = dialog?.window?.attributes
        params?.dimAmount = 0.7f
        dialog?.window?.attributes = params
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // A transparent window background leaves only the inflated layout's own background
        // visible, in place of the default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

/*
 * Shows a dimmed dialog with two buttons. One sets gender to male and the other to female, and
 * each then closes the dialog. The caller reads gender inside the listener passed to setListener,
 * which runs on every dismissal. The choice is stored before dismiss, so the listener already sees
 * it. Only the dim and the background of the window are changed here, so the dialog keeps its
 * default size rather than spanning the full width.
 */
package uz.i_tv.player.ui.profile.acountInfoAndChange

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.ui.binding.ChangeSexDialogBinding

class GenderDialogFragment : DialogFragment() {
    private lateinit var binding: ChangeSexDialogBinding
    private lateinit var listener: () -> Unit
    /**
     * It is empty until a button is tapped and afterwards holds only male or female.
     */
    var gender: String = ""
        private set

    private fun setupDialogWindow() {
        // Sets the dim level to 0.7, and the FLAG_DIM_BEHIND flag added below turns the dimming
        // on.
        dialog?.window?.attributes = dialog?.window?.attributes?.apply {
            dimAmount = 0.7f
        }
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChangeSexDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Back or an outside tap also lands here, so the listener can see an unchanged gender. The
     * listener is lateinit and is skipped when it was never set, as after re-creation.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (::listener.isInitialized) listener.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDialogWindow()
        binding.maleBtn.setOnClickListener {
            // It is set before dismiss because dismissal runs the listener that reads it.
            gender = "male"
            dialog?.dismiss()
        }
        binding.femaleBtn.setOnClickListener {
            gender = "female"
            dialog?.dismiss()
        }
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }
}

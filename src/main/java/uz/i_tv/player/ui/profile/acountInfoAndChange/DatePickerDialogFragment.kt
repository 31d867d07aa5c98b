/*
 * Lets the user pick a date in a bottom sheet and exposes it as a dd.MM.yyyy string. The date
 * cannot be later than now. Save writes date and dismisses the sheet. Every dismissal, saved or
 * not, then runs the listener from setListener, and that listener reads date from this fragment.
 * If the sheet closes without saving, date keeps its earlier value.
 */
package uz.i_tv.player.ui.profile.acountInfoAndChange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.ChangeBirthDataDialogBinding
import java.util.Date

class DatePickerDialogFragment : BottomSheetDialogFragment() {
    private lateinit var binding: ChangeBirthDataDialogBinding
    private lateinit var listener: () -> Unit
    /**
     * It is read-only from outside, and only the save button changes it.
     */
    var date: String = StringBuilder().toString()
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ChangeBirthDataDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The listener runs on every dismissal, including without saving, so callers must check date.
     * A listener that was never set, as after re-creation, is skipped.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (::listener.isInitialized) listener.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Caps the picker at the current moment so a future date cannot be chosen.
        binding.dataPicker.maxDate = Date().time
        binding.save.setOnClickListener {
            // Formats the picked date as dd.MM.yyyy
            date = StringBuilder()
                .append(binding.dataPicker.dayOfMonth.let { if (it < 10) "0$it" else it })
                .append(".")
                .append((binding.dataPicker.month + 1).let { if (it < 10) "0$it" else it })
                .append(".")
                .append(binding.dataPicker.year).toString()
            dialog?.dismiss()
        }
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }
}

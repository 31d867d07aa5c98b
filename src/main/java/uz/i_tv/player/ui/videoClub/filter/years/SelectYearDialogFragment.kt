/*
 * Lets the user pick a year range with two number pickers bounded by the minYear and maxYear
 * arguments, and sends the chosen pair to a listener when Save is tapped. The pickers start at the
 * stored yearFrom and yearTo unless those are -1. Each picker's change listener compares its new
 * value with the other picker and greys out and disables the save card while from is later than
 * to. The click handler checks the order again before calling the listener.
 * setOnYearSelectedListener must run before Save is tapped, because the lateinit listener throws
 * if it is read unset.
 */
package uz.i_tv.player.ui.videoClub.filter.years

import android.graphics.Color
import viewbinding.FragmentBindingFactory as FragmentViewBindings
import uz.i_tv.core.core.ui.BaseDialogFragment
import uz.i_tv.player.R
import uz.i_tv.player.databinding.DialogSelectYearBinding

class SelectYearDialogFragment : BaseDialogFragment(R.layout.dialog_select_year) {
    private val binding: DialogSelectYearBinding by FragmentViewBindings.viewBinding(this, DialogSelectYearBinding::bind)

    /**
     * -1 in these fields means no year is preselected and no bound is known yet.
     */
    private var selectedYearFrom: Int = -1
    private var selectedYearTo: Int = -1
    private var minYear: Int = -1
    private var maxYear: Int = -1

    private lateinit var listener: (Int, Int) -> Unit

    override fun setupViews() {
        with(binding) {
            selectedYearFrom = requireArguments().getInt("yearFrom")
            selectedYearTo = requireArguments().getInt("yearTo")
            minYear = requireArguments().getInt("minYear")
            maxYear = requireArguments().getInt("maxYear")

            // Bounds are set before the values on 37 and 38, so the preselected years are applied
            // inside the allowed range.
            fromYearPicker.apply {
                minValue = minYear
                maxValue = maxYear
            }

            toYearPicker.apply {
                minValue = minYear
                maxValue = maxYear
            }

            if (selectedYearFrom != -1) fromYearPicker.value = selectedYearFrom
            if (selectedYearTo != -1) toYearPicker.value = selectedYearTo

            saveCard.setOnClickListener {
                selectedYearFrom = fromYearPicker.value
                selectedYearTo = toYearPicker.value


                // For example, from 2021 and to 2019 shows the toast, and the dialog stays open
                // with nothing reported.
                if (selectedYearFrom > selectedYearTo) {
                    showToast("Please,check values!")
                } else {
                    listener.invoke(selectedYearFrom, selectedYearTo)
                    dismiss()
                }
            }

            // Only the new value is compared with the other picker's current value. Moving from to
            // 2022 while to shows 2020 disables Save.
            fromYearPicker.setOnValueChangedListener { picker, oldVal, newVal ->
                if (newVal > toYearPicker.value) {
                    saveCard.isEnabled = false
                    saveCard.setCardBackgroundColor(Color.parseColor("#161616"))
                    saveText.setTextColor(Color.parseColor("#80FFFFFF"))
                } else {
                    saveCard.isEnabled = true
                    saveCard.setCardBackgroundColor(Color.parseColor("#52B038"))
                    saveText.setTextColor(Color.WHITE)
                }
            }

            toYearPicker.setOnValueChangedListener { picker, oldVal, newVal ->
                if (newVal < fromYearPicker.value) {
                    saveCard.isEnabled = false
                    saveCard.setCardBackgroundColor(Color.parseColor("#161616"))
                    saveText.setTextColor(Color.parseColor("#80FFFFFF"))
                } else {
                    saveCard.isEnabled = true
                    saveCard.setCardBackgroundColor(Color.parseColor("#52B038"))
                    saveText.setTextColor(Color.WHITE)
                }
            }
        }
        setDialogLayout(0)
    }

    fun setOnYearSelectedListener(listener: (Int, Int) -> Unit) {
        this.listener = listener
    }
}

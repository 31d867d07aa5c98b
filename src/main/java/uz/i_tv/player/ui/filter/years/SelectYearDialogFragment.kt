/*
 * Shows two year pickers that share the same minimum and maximum, lets the user choose a from–to
 * range, and reports it through a callback. The "yearFrom", "yearTo", "minYear" and "maxYear"
 * arguments are read during view setup. Each picker gets its bounds first and then any preset
 * value. While the user picks, the confirm button is enabled only when from is not after to, and
 * confirm checks the order again before calling back and dismissing. setYearRangeListener must be
 * called before confirm is pressed.
 */
package uz.i_tv.player.ui.filter.years

import android.graphics.Color
import uz.i_tv.core.core.ui.BaseDialogFragment
import uz.i_tv.player.R
import uz.i_tv.player.databinding.DialogSelectYearBinding
import viewbinding.viewBinding

class SelectYearDialogFragment : BaseDialogFragment(R.layout.dialog_select_year) {
    private val binding by viewBinding(DialogSelectYearBinding::bind)
    /**
     * Called with (from, to) only when from <= to. Because it is lateinit, pressing confirm before
     * it is set throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: (Int, Int) -> Unit
    /**
     * -1 marks an argument that is not applied to its picker, so the picker keeps its own value.
     */
    private var selectedFrom = -1
    private var selectedTo = -1
    private var minYear = -1
    private var maxYear = -1

    fun setYearRangeListener(listener: (Int, Int) -> Unit) {
        this.listener = listener
    }

    override fun initView() {
        setupPickers()
        setupDialog(0)
    }

    private fun setupPickers() {
        selectedFrom = requireArguments().getInt("yearFrom")
        selectedTo = requireArguments().getInt("yearTo")
        minYear = requireArguments().getInt("minYear")
        maxYear = requireArguments().getInt("maxYear")
        // Bounds are set before the preset values, so the presets fall inside the picker's range.
        binding.fromYear.minValue = minYear
        binding.fromYear.maxValue = maxYear
        binding.toYear.minValue = minYear
        binding.toYear.maxValue = maxYear
        if (selectedFrom != -1) {
            binding.fromYear.value = selectedFrom
        }
        if (selectedTo != -1) {
            binding.toYear.value = selectedTo
        }

        binding.btnConfirm.setOnClickListener {
            selectedFrom = binding.fromYear.value
            selectedTo = binding.toYear.value
            // The order is checked here too because the button's enabled state changes only when a
            // picker moves. Presets such as from 2020 and to 2015 would otherwise reach the
            // listener.
            if (selectedFrom > selectedTo) {
                showMessage("Please,check values!")
            } else {
                listener(selectedFrom, selectedTo)
                dismiss()
            }
        }

        binding.fromYear.setOnValueChangedListener { _, _, newVal ->
            if (newVal > binding.toYear.value) {
                binding.btnConfirm.isEnabled = false
                binding.btnConfirm.setCardBackgroundColor(Color.parseColor("#161616"))
                binding.buttonConfirmText.setTextColor(Color.parseColor("#80FFFFFF"))
            } else {
                binding.btnConfirm.isEnabled = true
                binding.btnConfirm.setCardBackgroundColor(Color.parseColor("#52B038"))
                binding.buttonConfirmText.setTextColor(Color.WHITE)
            }
        }
        binding.toYear.setOnValueChangedListener { _, _, newVal ->
            if (newVal < binding.fromYear.value) {
                binding.btnConfirm.isEnabled = false
                binding.btnConfirm.setCardBackgroundColor(Color.parseColor("#161616"))
                binding.buttonConfirmText.setTextColor(Color.parseColor("#80FFFFFF"))
            } else {
                binding.btnConfirm.isEnabled = true
                binding.btnConfirm.setCardBackgroundColor(Color.parseColor("#52B038"))
                binding.buttonConfirmText.setTextColor(Color.WHITE)
            }
        }
    }
}

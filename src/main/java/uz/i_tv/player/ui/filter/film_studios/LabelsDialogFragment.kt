/*
 * Shows a single-choice dialog of studio labels and returns the chosen label string through a
 * callback. setupContent reads the labels and any previous choice from the fragment arguments. It
 * wraps them as LabelSecondaryModel rows, pre-checks and scrolls to the previous choice, and hands
 * the rows to the adapter. Clicks move the single check into lastCheckedLabel. Confirm passes that
 * label to the listener and dismisses; close exits without calling it.
 */
package uz.i_tv.player.ui.filter.film_studios

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import uz.i_tv.core.core.ui.BaseDialogFragment
import uz.i_tv.core.model.categories.FilterDataModel
import uz.i_tv.core.utils.ContextSmoothScroller
import uz.i_tv.player.R
import uz.i_tv.player.databinding.DialogFilterSelectStudioBinding

class LabelsDialogFragment : BaseDialogFragment(R.layout.dialog_filter_select_studio) {
    private val binding by dh.a_2.a(this, DialogFilterSelectStudioBinding::bind)
    /**
     * Set only through setListener; because it is lateinit, pressing confirm before it is set
     * throws.
     */
    private lateinit var listener: (String) -> Unit
    private var adapter = DialogFactory()
    /**
     * Adapter index of the checked row, or NO_POSITION while nothing is checked.
     */
    private var checkedPosition = RecyclerView.NO_POSITION
    private var lastCheckedLabel = ""

    /**
     * Gives the button its active look and wires its click; runs on the first pick or when a
     * previous label was passed in.
     */
    private fun enableConfirmButton() {
        binding.confirmButton.isEnabled = true
        binding.confirmButton.setCardBackgroundColor(Color.parseColor("#52B038"))
        binding.confirmText.setTextColor(Color.WHITE)
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
    }

    private fun onConfirmClick(view: View) {
        listener.invoke(lastCheckedLabel)
        dismiss()
    }

    private fun initViews() {
        val labels = requireArguments().getSerializable("labels") as ArrayList<FilterDataModel.Label>
        lastCheckedLabel = requireArguments().getString("lastCheckedLabel") ?: ""
        val list = ArrayList<LabelSecondaryModel>()
        labels.forEachIndexed { index, label ->
            val labelModel = LabelSecondaryModel(label.label, label.name, false)
            // The matching row starts checked and its index is kept so the first click can uncheck
            // it.
            if (label.label == lastCheckedLabel) {
                labelModel.isChecked = true
                checkedPosition = index
                val smoothScroller = ContextSmoothScroller(requireContext())
                smoothScroller.targetPosition = index
                binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
            }

            list.add(labelModel)
        }
        adapter.setData(list)
        binding.recyclerView.adapter = adapter
        // Single choice: uncheck the previous item and check the clicked one
        adapter.setOnItemClickListener { itemData, position ->
            if (checkedPosition != RecyclerView.NO_POSITION) {
                // Example: with row 2 checked, a click on row 5 unchecks and redraws row 2, then
                // checks and redraws row 5, and checkedPosition becomes 5. This needs list indices
                // to match adapter positions.
                list[checkedPosition].isChecked = false
                adapter.notifyItemChanged(checkedPosition)
            }
            itemData.isChecked = true
            adapter.notifyItemChanged(position)
            checkedPosition = position
            lastCheckedLabel = itemData.label ?: ""
            enableConfirmButton()
        }

        // A missing lastCheckedLabel argument falls back to "" above, leaving confirm disabled
        // until a row is clicked.
        if (lastCheckedLabel != "") {
            enableConfirmButton()
        }

        binding.closeButton.setOnClickListener { onCancelClick(it) }
    }

    private fun onCancelClick(view: View) {
        closeDialog()
    }

    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    override fun setupContent() {
        initViews()
        setDialogType(0)
    }
}

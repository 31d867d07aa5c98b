/*
 * A dialog that lists the labels passed in its arguments, lets the user pick one, and returns that
 * label's key through a callback. initViews builds the row models, pre-checks the previously
 * chosen label and wires the adapter's click handler. selectedPosition indexes into itemData,
 * whose models the adapter shares, so the handler can uncheck the old row by changing its model.
 * styleConfirmButton enables the confirm button, which sends checkedLabel to the listener and then
 * dismisses the dialog.
 */
package uz.i_tv.player.ui.videoClub.filter.film_studios

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import uz.i_tv.core.core.ui.BaseDialogFragment
import uz.i_tv.core.model.categories.FilterDataModel
import uz.i_tv.core.utils.CenterSmoothScroller
import uz.i_tv.player.R
import uz.i_tv.player.databinding.DialogFilterSelectStudioBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class LabelsDialogFragment : BaseDialogFragment(R.layout.dialog_filter_select_studio) {

    private val binding by viewBinding(DialogFilterSelectStudioBinding::bind)

    private var adapter = LabelSecondaryAdapter()
    /**
     * -1 means no row is selected yet. Otherwise it is the itemData index of the checked model.
     */
    private var selectedPosition = -1

    /**
     * The value handed to the listener on confirm. It is updated on each tap.
     */
    private var checkedLabel = ""

    private lateinit var listener: (String) -> Unit

    override fun setupViews() {
        initViews()
        setDialogLayout(0)
    }

    private fun initViews() {
        val labels =
            requireArguments().getSerializable("labels") as ArrayList<FilterDataModel.Label>
        // A missing key falls back to an empty string, meaning there was no previous choice.
        checkedLabel = requireArguments().getString("lastCheckedLabel") ?: ""

        val itemData = arrayListOf<LabelSecondaryModel>()
        labels.forEachIndexed { index, label ->
            val model =
                LabelSecondaryModel(
                    label = label.label,
                    name = label.name,
                    isChecked = false
                )

            // Mark the previously chosen label and scroll to it
            if (label.label == checkedLabel) {
                model.isChecked = true
                // If several labels share the same key, each of them is checked and
                // selectedPosition ends on the last one.
                selectedPosition = index
                val smoothScroller: RecyclerView.SmoothScroller =
                    CenterSmoothScroller(requireContext())
                smoothScroller.targetPosition = index
                binding.labelsRecycler.layoutManager?.startSmoothScroll(smoothScroller)
            }
            itemData.add(model)
        }

        adapter.setItems(itemData)
        binding.labelsRecycler.adapter = adapter

        adapter.setOnItemClickListener { item, position ->
            if (selectedPosition != -1) {
                // For example, with row 2 selected and row 5 tapped, row 2 is unchecked and
                // redrawn, row 5 is checked, and selectedPosition becomes 5.
                itemData[selectedPosition].isChecked = false
                adapter.notifyItemChanged(selectedPosition)
            }
            item.isChecked = true
            adapter.notifyItemChanged(position)
            selectedPosition = position
            // A null label key is stored as an empty string.
            checkedLabel = item.label ?: ""
            styleConfirmButton()

        }
        // Enables the confirm button at once when a previous choice was passed in.
        if (checkedLabel != "")
            styleConfirmButton()

        binding.backImg.setOnClickListener { close() }
    }

    private fun styleConfirmButton() {
        binding.apply.isEnabled = true
        binding.apply.setCardBackgroundColor(Color.parseColor("#52B038"))
        binding.applyText.setTextColor(Color.WHITE)
        // Each call replaces the earlier click handler. checkedLabel is read at click time, so the
        // latest tap is what gets sent.
        binding.apply.setOnClickListener {
            listener.invoke(checkedLabel)
            dismiss()
        }
    }

    /**
     * Must be called before the confirm button is tapped, since listener is lateinit.
     */
    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }
}

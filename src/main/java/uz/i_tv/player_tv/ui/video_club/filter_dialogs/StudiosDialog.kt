/*
 * Lets the user pick one studio, held as a Label, from a grid in the genre-selection layout. show
 * adds it once under TAG to the caller's child fragment manager. initViews fills the adapter and
 * marks the current label by its string. Focus requests scroll the grid and then focus the row,
 * and a click reports the label and dismisses the dialog.
 */
package uz.i_tv.player_tv.ui.video_club.filter_dialogs

import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.core_tv.model.categories.FilterDataModel.Label
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.StringRes
import uz.i_tv.player_tv.databinding.DialogSelectGenreBinding
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * With the default values, the dialog lists no studios, and a pick reaches a callback that does
 * nothing.
 */
class StudiosDialog(
    private val studios: List<Label>? = null,
    private val selectedLabel: String? = null,
    private val onSelected: (Label) -> Unit = {}
) : BaseDialogFragment(LayoutIds.dialog_select_genre) {

    private val binding: DialogSelectGenreBinding by viewBinding(DialogSelectGenreBinding::bind)

    private val adapter = LabelAdapter()

    override fun initViews() {
        applyWindowLayout(1)

        binding.titleText.text = getString(StringRes.studios)
        binding.grid.adapter = adapter
        adapter.submitList(studios)
        adapter.selectLabel(selectedLabel.orEmpty())

        // Scrolls before focusing; the row is looked up by adapter position once layout has run.
        adapter.setOnFocused { position ->
            val grid = binding.grid
            grid.scrollToPosition(position)
            grid.post { grid.findViewHolderForAdapterPosition(position)?.itemView?.requestFocus() }
        }

        // The label reaches onSelected before dismiss runs.
        adapter.setItemClickListener { label ->
            onSelected(label)
            dismiss()
        }
    }

    companion object {
        const val TAG = "StudiosDialog"
        fun BaseDialogFragment.show(
            studios: List<Label>?,
            selectedLabel: String?,
            onSelected: (Label) -> Unit
        ) {
            if (childFragmentManager.findFragmentByTag(TAG) == null)
                StudiosDialog(studios, selectedLabel, onSelected)
                    .show(childFragmentManager, TAG)
        }
    }
}

/*
 * Lets the user pick one genre from a grid, using the same layout and flow as the other filter
 * dialogs here. show adds it once under TAG to the caller's child fragment manager. initViews
 * fills the adapter and marks selectedId. Focus requests scroll the grid and then focus the row,
 * and a click reports the genre and dismisses the dialog.
 */
package uz.i_tv.player_tv.ui.video_club.filter_dialogs

import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.core_tv.model.categories.FilterDataModel.Genre
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.databinding.DialogSelectGenreBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class GenresDialog(
    private val genres: List<Genre>? = null,
    private val selectedId: Int? = null,
    private val onSelected: (Genre) -> Unit = {}
) : BaseDialogFragment(LayoutIds.dialog_select_genre) {

    private val binding: DialogSelectGenreBinding by viewBinding(DialogSelectGenreBinding::bind)

    private val adapter = GenreAdapter()

    override fun initViews() {
        // Unlike the other dialogs here, this one sets no title text, so titleText shows whatever
        // the layout provides.
        applyWindowLayout(1)

        binding.grid.adapter = adapter
        adapter.submitList(genres)
        adapter.selectGenre(selectedId ?: 0)

        // Scrolls before focusing; the row is looked up by adapter position once layout has run.
        adapter.setOnFocused { position ->
            val grid = binding.grid
            grid.scrollToPosition(position)
            grid.post { grid.findViewHolderForAdapterPosition(position)?.itemView?.requestFocus() }
        }

        adapter.setItemClickListener { genre ->
            onSelected(genre)
            dismiss()
        }
    }

    companion object {
        const val TAG = "GenresDialog"
        fun BaseDialogFragment.show(
            genres: List<Genre>?,
            selectedId: Int?,
            onSelected: (Genre) -> Unit
        ) {
            // If a dialog is already registered under this tag, the call does nothing.
            if (childFragmentManager.findFragmentByTag(TAG) == null)
                GenresDialog(genres, selectedId, onSelected)
                    .show(childFragmentManager, TAG)
        }
    }
}

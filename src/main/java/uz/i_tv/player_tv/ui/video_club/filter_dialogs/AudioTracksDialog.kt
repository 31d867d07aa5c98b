/*
 * Lets the user pick one audio track from a grid, reusing the genre-selection layout. The show
 * extension attaches it to the caller's child fragment manager under TAG. initViews fills the
 * adapter and marks the current language. It then wires the adapter's focus and click callbacks,
 * and a click reports the track through onSelected and closes the dialog.
 */
package uz.i_tv.player_tv.ui.video_club.filter_dialogs

import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.core_tv.model.categories.FilterDataModel.AudioTrack
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.StringRes
import uz.i_tv.player_tv.databinding.DialogSelectGenreBinding
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * The defaults give the no-argument constructor that the fragment framework uses when it recreates
 * a fragment. A dialog built that way has no tracks, and its callback does nothing.
 */
class AudioTracksDialog(
    private val tracks: List<AudioTrack>? = null,
    private val selectedLanguage: String? = null,
    private val onSelected: (AudioTrack) -> Unit = {}
) : BaseDialogFragment(LayoutIds.dialog_select_genre) {

    private val binding: DialogSelectGenreBinding by viewBinding(DialogSelectGenreBinding::bind)

    private val adapter = AudioTrackAdapter()

    override fun initViews() {
        applyWindowLayout(1)
        binding.titleText.text = getString(StringRes.audio_tracks)


        binding.grid.adapter = adapter
        adapter.submitList(tracks)
        adapter.selectTrack(selectedLanguage.orEmpty())

        // Scrolls before focusing; the row is looked up by adapter position once layout has run.
        adapter.setOnFocused { position ->
            val grid = binding.grid
            grid.scrollToPosition(position)
            grid.post { grid.findViewHolderForAdapterPosition(position)?.itemView?.requestFocus() }
        }

        adapter.setItemClickListener { track ->
            onSelected(track)
            dismiss()
        }
    }

    companion object {
        const val TAG = "AudioTracksDialog"
        fun BaseDialogFragment.show(
            tracks: List<AudioTrack>?,
            selectedLanguage: String?,
            onSelected: (AudioTrack) -> Unit
        ) {
            // No second dialog is created while one with this tag is already in the caller's child
            // fragment manager, so repeated calls leave one on screen.
            if (childFragmentManager.findFragmentByTag(TAG) == null)
                AudioTracksDialog(tracks, selectedLanguage, onSelected)
                    .show(childFragmentManager, TAG)
        }
    }
}

/*
 * Binds snapshot models into a key-navigable list, using one layout type for every item, loading
 * each snapshot's image URL with Coil and reporting focus gains back to the owner. The owner must
 * register a callback through setOnSnapshotFocusListener before any item can gain focus, because
 * each view holder's focus listener calls that lateinit callback directly.
 */
package uz.i_tv.player_tv.ui.content.snapshot

import android.view.View
import app.binding.SnapshotItemBinding
import coil.load
import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter
import uz.i_tv.core_tv.model.details.MovieDetailsModel
import uz.i_tv.player_tv.LayoutIds

class SnapshotAdapter : KeyNavListAdapter<MovieDetailsModel.MovieSnapshot>() {

    override fun getItemViewType(position: Int): Int = LayoutIds.snapshot_item

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder =
        SnapshotViewHolder(SnapshotItemBinding.bind(view))

    private lateinit var focusChangeListener: (pos: Int, itemData: MovieDetailsModel.MovieSnapshot) -> Unit

    fun setOnSnapshotFocusListener(focusChangeListener: (pos: Int, itemData: MovieDetailsModel.MovieSnapshot) -> Unit) {
        this.focusChangeListener = focusChangeListener
    }

    inner class SnapshotViewHolder(private val binding: SnapshotItemBinding) :

        BaseViewHolder(binding.root) {
        override fun bind() {
            // getItem returns a nullable value, so binding is skipped when no item exists at this
            // position.
            val snapshot = getItem(absoluteAdapterPosition) ?: return
            binding.image.apply {
                load(snapshot.files?.imageUrl)
            }

            binding.root.apply {
                // The position is read when focus arrives rather than at bind time, so it reflects
                // any move since binding.
                setOnFocusChangeListener { view, hasFocus ->
                    if (hasFocus)  focusChangeListener(absoluteAdapterPosition, snapshot)
                }
            }
        }
    }
}

/*
 * Shows genres as a checkable list in which the genre whose id was last passed to selectGenre is
 * checked. Selecting rebinds only that genre's row. Binding that row shows the mark, moves focus
 * there and hands its position to the setOnFocused callback.
 */
package uz.i_tv.player_tv.ui.video_club.filter_dialogs

import android.view.View
import binding.ItemCheckBinding
import uz.i_tv.core_tv.model.categories.FilterDataModel
import uz.i_tv.player_tv.LayoutIds
import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter

class GenreAdapter : KeyNavListAdapter<FilterDataModel.Genre>() {

    private var selectedGenreId: Int = -1

    override fun getItemViewType(position: Int): Int = LayoutIds.itemCheck

    fun selectGenre(genreId: Int) {
        selectedGenreId = genreId
        // indexOfFirst stops at the first match, so with duplicate ids only the first such row is
        // rebound.
        val position = currentList.indexOfFirst { it.genreId == genreId }
        notifyItemChanged(position)
    }
    override fun createViewHolder(
        view: View,
        viewType: Int
    ): BaseViewHolder = GenreViewHolder(ItemCheckBinding.bind(view))

    inner class GenreViewHolder(
        private val binding: ItemCheckBinding
    ) : BaseViewHolder(binding.root) {
        override fun bind() {
            val item = getItem(absoluteAdapterPosition)
            binding.title.text = item.genreName

            binding.checkImg.visibility = if (item.genreId == selectedGenreId) View.VISIBLE else View.GONE

            if (item.genreId == selectedGenreId) {
                itemView.requestFocus()
                onFocused(absoluteAdapterPosition)
            }
        }
    }

    private lateinit var onFocused: (Int) -> Unit
    /**
     * Must be called before any row with the selected id binds, because bind invokes this lateinit
     * callback.
     */
    fun setOnFocused(l: (Int) -> Unit) {
        onFocused = l
    }
}

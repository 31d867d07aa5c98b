/*
 * Shows a list of ItemStringData entries, each as a movie_item row whose root view's text is the
 * item's title, and gives every row a DpadKeyListener when its view holder is created.
 */
package uz.i_tv.player_tv.ui.content

import android.view.View
import app.binding.MovieItemBinding
import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter
import uz.i_tv.player_tv.R

class MovieDataAdapter : KeyNavListAdapter<ItemStringData>() {
    /**
     * Every position reports the same layout id, so there is one row type and createViewHolder can
     * bind any view as MovieItemBinding.
     */
    override fun getItemViewType(position: Int): Int = R.layout.movie_item

    override fun createViewHolder(
        view: View,
        viewType: Int,
    ): BaseViewHolder = VH(MovieItemBinding.bind(view))

    inner class VH(
        private val binding: MovieItemBinding,
    ) : BaseViewHolder(binding.root) {
        init {
            // The listener gets a lambda, not a number, so the position can be read when the
            // lambda is called rather than fixed when the holder is built.
            itemView.setOnKeyListener(
                DpadKeyListener { absoluteAdapterPosition },
            )
        }

        override fun bind() {
            // When getItem returns null for this position, the row keeps its old text.
            val item = getItem(absoluteAdapterPosition) ?: return
            with(binding) {
                root.text = item.title
            }
        }
    }
}

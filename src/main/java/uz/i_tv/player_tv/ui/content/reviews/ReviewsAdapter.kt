/*
 * Binds a plain list of reviews into rating_layout rows with the same field mapping as the paging
 * variant, and also reports focus to the adapter's navigation listener. Each holder installs a key
 * listener that reads its position through a lambda, plus a focus listener that forwards only
 * focus gains.
 */
package uz.i_tv.player_tv.ui.content.reviews

import android.view.View
import app.binding.RatingLayout
import uz.i_tv.core_tv.model.pieces.ReviewDataModel
import uz.i_tv.player_tv.R
import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter

class ReviewsAdapter :
    KeyNavListAdapter<ReviewDataModel>() {

    override fun getItemViewType(position: Int): Int {
        return R.layout.rating_layout
    }

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder {
        return VH(RatingLayout.bind(view))
    }

    inner class VH(private val binding: RatingLayout) : BaseViewHolder(binding.root) {
        init {
            itemView.setOnKeyListener(DpadKeyListener { absoluteAdapterPosition })

            itemView.setOnFocusChangeListener { v, hasFocus ->
                onFocusChanged(this@ReviewsAdapter, this, v, hasFocus)
            }
        }

        override fun bind() {
            val review = getItem(absoluteAdapterPosition) ?: return
            binding.apply {
                countText.text = review.user?.email
                valueText.text = review.reviewComment
                titleText.text = review.updatedAt
                // A missing rate falls back to 0f, so the bar shows no filled stars.
                ratingBar.rating = review.reviewRate ?: 0f
            }
        }

        private fun onFocusChanged(
            adapter: ReviewsAdapter,
            holder: VH,
            view: View,
            hasFocus: Boolean
        ) {
            // Losing focus sends nothing; on a gain the listener, if one is set, gets the row view
            // and its current position.
            if (hasFocus) {
                adapter.getNavigationListener()?.onItemFocused(
                    holder.itemView, holder.absoluteAdapterPosition
                )
            }
        }
    }
}

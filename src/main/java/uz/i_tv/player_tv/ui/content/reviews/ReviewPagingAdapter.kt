/*
 * Shows paged review items in rating_layout rows, filling each row's texts and rating bar from a
 * ReviewDataModel. Every position uses one view type, and each holder attaches a key listener that
 * gets the holder's position as a lambda, so the position is read when the listener asks for it.
 */
package uz.i_tv.player_tv.ui.content.reviews

import android.view.View
import app.binding.RatingLayout
import uz.i_tv.core_tv.model.pieces.ReviewDataModel
import uz.i_tv.player_tv.R
import ui.list.BaseViewHolder
import ui.list.KeyNavPagingAdapter

class ReviewPagingAdapter :
    KeyNavPagingAdapter<ReviewDataModel>() {

    override fun getItemViewType(position: Int): Int {
        return R.layout.rating_layout
    }

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder {
        return VH(RatingLayout.bind(view))
    }

    inner class VH(private val binding: RatingLayout) : BaseViewHolder(binding.root) {
        init {
            itemView.setOnKeyListener(PagingDpadKeyListener { absoluteAdapterPosition })
        }

        override fun bind() {
            // A null item returns early, which leaves the row's views as they were last bound.
            val review = getItem(absoluteAdapterPosition) ?: return
            binding.apply {
                countText.text = review.user?.email
                valueText.text = review.reviewComment
                titleText.text = review.updatedAt
                ratingBar.rating = review.reviewRate ?: 0f
            }
        }
    }
}

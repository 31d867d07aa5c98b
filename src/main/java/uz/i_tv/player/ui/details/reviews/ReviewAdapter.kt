/*
 * Shows user reviews in a RecyclerView and sends taps on a review's report control to one
 * callback. setReviews replaces the whole list and redraws every row, while appendReviews adds a
 * page at the end and announces only the inserted range. setListener must be called before any
 * report tap, because the callback is a lateinit field.
 */
package uz.i_tv.player.ui.details.reviews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ReviewItemBinding
import uz.i_tv.core.model.pieces.ReviewDataModel

class ReviewAdapter: RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder>() {

    private var reviews = mutableListOf<ReviewDataModel>()
    private lateinit var listener: (Boolean) -> Unit

    inner class ReviewViewHolder(private val binding: ReviewItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: ReviewDataModel) {
            with(binding) {
                date.text = itemData.createdAt
                ratingBar.rating = itemData.reviewRate ?: 0.0f
                review.text = itemData.reviewComment
                username.text = itemData.user?.email

                // The avatar letter is the first character of the email, or a space when the user
                // or the email is null.
                accountName.text = (itemData.user?.email?.get(0) ?: ' ').toString()

                report.setOnClickListener { onItemClick(it) }
            }
        }

        private fun onItemClick(view: View) {
            listener(true)
        }
    }

    fun setReviews(data: List<ReviewDataModel>) {
        // The list is copied, so later changes to the caller's list do not alter the adapter's
        // contents.
        reviews = data.toList().toMutableList()
        notifyDataSetChanged()
    }

    fun appendReviews(data: List<ReviewDataModel>) {
        // The old size is the index of the first new row: 20 existing reviews plus 10 new ones
        // announce positions 20 to 29.
        val startPosition = reviews.size
        reviews.addAll(data.toList())
        notifyItemRangeInserted(startPosition, data.size)
    }

    override fun getItemCount(): Int = reviews.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        return ReviewViewHolder(
            ReviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        holder.bind(reviews[position])
    }

    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }
}

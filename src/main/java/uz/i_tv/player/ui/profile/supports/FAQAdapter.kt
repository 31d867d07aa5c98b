/*
 * Supplies paged FAQ entries to a list; every row uses the item_faq layout, is bound through
 * ImageQuestionBinding and shows only the entry's question.
 */
package uz.i_tv.player.ui.profile.supports

import adapter.BasePagingAdapter
import ui.list.BaseViewHolder
import android.view.View
import uz.i_tv.core.model.supports.FAQDataModel
import uz.i_tv.player.R
import app.ui.binding.ImageQuestionBinding

class FAQAdapter : BasePagingAdapter<FAQDataModel>() {

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_faq
    }

    override fun getViewHolder(view: View, viewType: Int): BaseViewHolder {
        return ViewHolder(ImageQuestionBinding.bind(view))
    }

    inner class ViewHolder(private val binding: ImageQuestionBinding): BaseViewHolder(binding.root) {
        override fun bind() {
            // When getItem returns null, the text is not cleared, so a reused row keeps whatever
            // question it showed before.
            getItem(absoluteAdapterPosition)?.let {
                binding.questionText.text = it.faqQuestion
            }
        }
    }
}

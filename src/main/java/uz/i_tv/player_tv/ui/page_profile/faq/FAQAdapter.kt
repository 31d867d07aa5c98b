/*
 * Shows a paged list of FAQ entries, each row showing only its question text. Every position uses
 * one layout, so createViewHolder always binds that layout into a VH.
 */
package uz.i_tv.player_tv.ui.page_profile.faq

import android.view.View
import app.binding.FaqItemBinding
import uz.i_tv.core_tv.model.supports.FAQDataModel
import uz.i_tv.player_tv.LayoutIds
import ui.list.BaseViewHolder
import ui.list.KeyNavPagingAdapter

class FAQAdapter: KeyNavPagingAdapter<FAQDataModel>() {

    /**
     * All positions share this single view type.
     */
    override fun getItemViewType(position: Int) = LayoutIds.faqItem

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder {
        val binding = FaqItemBinding.bind(view)

        return VH(binding)
    }

    inner class VH(private val binding: FaqItemBinding) : BaseViewHolder(binding.root) {

        init {
            // Key handling needs the holder's current position at the time of the key event
            itemView.setOnKeyListener(PagingDpadKeyListener { absoluteAdapterPosition })
        }

        override fun bind() {
            // When getItem yields null, the row keeps whatever text it showed before.
            val item = getItem(absoluteAdapterPosition) ?: return
            binding.questionText.text = item.faqQuestion
        }
    }
}

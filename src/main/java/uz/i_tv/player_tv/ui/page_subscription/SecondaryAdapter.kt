/*
 * Lists secondary subscriptions in one layout that shows each tariff title and description. Key
 * events go to a DpadKeyListener, but unlike the primary list, no focus listener reports to
 * navigationListener.
 */
package uz.i_tv.player_tv.ui.page_subscription

import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter
import android.view.View
import app.binding.RecommendedSubscribeItemBinding
import uz.i_tv.core_tv.model.subscription.SubscribeDataModel
import uz.i_tv.player_tv.LayoutIds

class SecondaryAdapter() : KeyNavListAdapter<SubscribeDataModel.SecondarySubscription>() {

    override fun getItemViewType(position: Int): Int {
        return LayoutIds.SECONDARY_ITEM
    }

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder {
        val binding = RecommendedSubscribeItemBinding.bind(view)
        return VH(binding)
    }

    inner class VH(private val binding: RecommendedSubscribeItemBinding) :
        BaseViewHolder(binding.root) {

        init {
            // The lambda reads the adapter position when it is called, not when the holder is
            // created.
            itemView.setOnKeyListener(
                DpadKeyListener { absoluteAdapterPosition }
            )
        }

        override fun bind() {
            // Only the title and description are bound; subscription features are not shown in
            // this row.
            val item = getItem(absoluteAdapterPosition)

            binding.titleText.text = item.tariffTitle
            binding.subtitleText.text = item.subscriptionDescription


        }
    }

}

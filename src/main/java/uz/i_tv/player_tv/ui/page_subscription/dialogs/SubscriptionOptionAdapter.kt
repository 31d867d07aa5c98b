/*
 * Binds subscription period options to list rows; each row shows the day count and the price
 * followed by its currency.
 */
package uz.i_tv.player_tv.ui.page_subscription.dialogs

import android.view.View
import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter
import uz.i_tv.core_tv.model.subscription.SubscribeDataModel
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.ItemSubscriptionOptionBinding

class SubscriptionOptionAdapter :
    KeyNavListAdapter<SubscribeDataModel.PrimarySubscription.SubscriptionOption>() {

    /**
     * The layout id serves as the only view type.
     */
    override fun getItemViewType(position: Int) = R.layout.item_subscription_option

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder {
        val binding = ItemSubscriptionOptionBinding.bind(view)
        return OptionViewHolder(binding)
    }

    inner class OptionViewHolder(private val binding: ItemSubscriptionOptionBinding) :
        BaseViewHolder(binding.root) {
        override fun bind() {
            // Reads the item at the holder's current position on every bind.
            val item = getItem(absoluteAdapterPosition)

            binding.tvDays.text = item.optionDays.toString()
            // A price of 25000 with currency USD shows as "25000 USD".
            binding.tvPrice.text = "${item.optionPrice} ${item.optionCurrency}"
        }
    }
}

/*
 * Lists renewal subscription records in rows of one layout type, wiring keys and focus to the
 * shared navigation listener the same way the active-subscription adapter does. bind fills four
 * text slots with the tariff's title, length, price and purchase time.
 */
package uz.i_tv.player_tv.ui.page_profile.account_detail

import android.view.View
import app.binding.InfoBinding
import uz.i_tv.core_tv.model.subscription.RenewalSubscribeDataModel
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.StringRes
import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter

class MySubscriptionAdapter : KeyNavListAdapter<RenewalSubscribeDataModel>() {
    override fun getItemViewType(position: Int): Int = LayoutIds.itemSubscription

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder =
        VH(InfoBinding.bind(view))

    inner class VH(private val binding: InfoBinding) : BaseViewHolder(binding.root) {
        init {
            itemView.setOnKeyListener(DpadKeyListener { absoluteAdapterPosition })
            itemView.setOnFocusChangeListener(::onFocusChanged)
        }

        override fun bind() {
            // A missing item skips binding and leaves the row's earlier text.
            val model = getItem(absoluteAdapterPosition) ?: return

            binding.tertiaryText.text = model.tariffTitle
            // A tariffDays of 30 shows as "30 <days>".
            binding.quaternaryText.text = "${model.tariffDays} ${itemView.context.getString(StringRes.days)}"
            // Price and currency are joined with one space, unformatted.
            binding.secondaryText.text = "${model.tariffPrice} ${model.tariffCurrency}"
            // The purchase time is shown as received, without formatting.
            binding.primaryText.text = model.boughtAt
        }

        private fun onFocusChanged(view: View, hasFocus: Boolean) {
            // Only gaining focus is reported, with the holder's current position.
            if (hasFocus) navigationListener?.onItemFocused(itemView, absoluteAdapterPosition)
        }
    }
}

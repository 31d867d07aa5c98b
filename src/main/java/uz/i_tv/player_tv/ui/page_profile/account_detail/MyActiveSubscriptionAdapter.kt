/*
 * Lists active subscriptions in rows of one layout type on a key-navigating list adapter. Each
 * holder reports D-pad keys and focus gains with its current adapter position, and bind fills the
 * module title and the remaining time.
 */
package uz.i_tv.player_tv.ui.page_profile.account_detail

import android.view.View
import app.binding.InfoPanelBinding
import uz.i_tv.core_tv.model.subscription.ActiveSubscribeDataModel
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.StringRes
import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter

class MyActiveSubscriptionAdapter : KeyNavListAdapter<ActiveSubscribeDataModel>() {
    override fun getItemViewType(position: Int): Int = LayoutIds.itemActiveSubscription

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder =
        VH(InfoPanelBinding.bind(view))

    inner class VH(private val binding: InfoPanelBinding) : BaseViewHolder(binding.root) {
        init {
            // The position is read through a lambda on each key event, so it stays current after
            // items move.
            itemView.setOnKeyListener(DpadKeyListener { absoluteAdapterPosition })
            itemView.setOnFocusChangeListener(::onFocusChanged)
        }

        override fun bind() {
            // A missing item skips binding and leaves the row's earlier text.
            val model = getItem(absoluteAdapterPosition) ?: return

            binding.footerText.text = model.module.moduleTitle

            // Remaining 3 days, 4 hours and 15 minutes gives "3 <days> 4 <hours> 15 <minutes> ",
            // with a trailing space.
            binding.subtitleText.text =
                "${model.remaining.remainingDays} " +
                        "${itemView.context.getString(StringRes.days)} ${model.remaining.remainingHours} " +
                        "${itemView.context.getString(StringRes.hours)} ${model.remaining.remainingMinutes} " +
                        "${itemView.context.getString(StringRes.minutes)} "
        }

        private fun onFocusChanged(view: View, hasFocus: Boolean) {
            // Only gaining focus is reported to the navigation listener.
            if (hasFocus) navigationListener?.onItemFocused(itemView, absoluteAdapterPosition)
        }
    }
}

/*
 * Renders paged payment-history rows in a key-navigated TV list. Every position uses one layout,
 * and each holder, built through ControllerCallbacksStub, looks up its row by absolute adapter
 * position at bind time, so a recycled holder always shows the row it currently sits at.
 */
package uz.i_tv.player_tv.ui.page_profile.payment_history

import ui.list.BaseViewHolder
import ui.list.KeyNavPagingAdapter
import android.view.View
import colors.ColorRes
import extensions.getColor
import uz.i_tv.core_tv.model.payments.PaymentHistoryDataModel
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.PlayerResourceIds
import uz.i_tv.player_tv.StringRes
import uz.i_tv.player_tv.databinding.ControllerCallbacksStub

class PaymentHistoryAdapter : KeyNavPagingAdapter<PaymentHistoryDataModel>() {

    override fun getItemViewType(position: Int) = LayoutIds.paymentHistoryItem

    override fun createViewHolder(view: View, viewType: Int) =
        PaymentHistoryVH(ControllerCallbacksStub.bind(view))

    inner class PaymentHistoryVH(private val binding: ControllerCallbacksStub) :
        BaseViewHolder(binding.root) {

        init {
            // The lambda reads the position when a key arrives, because at construction the holder
            // is not yet attached to any position.
            itemView.setOnKeyListener(PagingDpadKeyListener { absoluteAdapterPosition })
        }

        override fun bind() {
            // A null item returns before any text is set, so the view keeps whatever it showed
            // before.
            val item = getItem(absoluteAdapterPosition) ?: return
            // Only "debit" and "credit" fill the type label and price; any other type leaves them empty. Debit is shown with a plus,
            // credit with a minus.
            if (item.paymentType == "debit") {
                binding.txtHistoryType.text = binding.root.context.getString(StringRes.tvDebit)
                binding.txtHistoryPrice.setTextColor(getColor(itemView, PlayerResourceIds.debitColor))
                binding.txtHistoryPrice.text = "+${item.paymentAmount} ${item.paymentCurrency}"
            } else if (item.paymentType == "credit") {
                binding.txtHistoryType.text = binding.root.context.getString(StringRes.tvCredit)
                binding.txtHistoryPrice.setTextColor(getColor(itemView, ColorRes.creditColor))
                // Credit with amount 0 shows "0 <currency>" with no sign; amount 12 shows "-12
                // <currency>".
                if (item.paymentAmount == 0) {
                    binding.txtHistoryPrice.text = "${item.paymentAmount} ${item.paymentCurrency}"
                } else {
                    binding.txtHistoryPrice.text = "-${item.paymentAmount} ${item.paymentCurrency}"
                }
            } else {
                // Clearing both texts stops a recycled view from keeping the previous row's type
                // and price.
                binding.txtHistoryType.text = ""
                binding.txtHistoryPrice.text = ""
            }

            // Description, date and id are set for every type, including unknown ones.
            binding.txtHistoryInfo.text = item.paymentDescription
            binding.txtHistoryDate.text = item.paymentDate
            binding.txtHistoryId.text = "\u2116${item.paymentId}"
        }

    }
}

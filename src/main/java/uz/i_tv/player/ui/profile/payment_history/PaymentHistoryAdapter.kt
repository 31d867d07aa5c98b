/*
 * Renders one payment-history row per paged item. The `paymentType` string decides the title,
 * amount colour and sign, while description, date and id are copied as they are.
 */
package uz.i_tv.player.ui.profile.payment_history

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import adapter.BasePagingAdapter
import ui.list.BaseViewHolder
import app.ui.binding.ItemPaymentBinding
import uz.i_tv.core.model.payments.PaymentHistoryDataModel
import uz.i_tv.player.R

class PaymentHistoryAdapter: BasePagingAdapter<PaymentHistoryDataModel>() {

    override fun getItemViewType(position: Int): Int = R.layout.item_pay_history

    override fun createHolder(view: View, type: Int): BaseViewHolder {
        return PaymentHistoryViewHolder(ItemPaymentBinding.bind(view))
    }

    inner class PaymentHistoryViewHolder(
        private val binding: ItemPaymentBinding
    ) : BaseViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        override fun bind() {
            // When `getItem` yields null, nothing is written, so the row keeps whatever a previous
            // bind left.
            getItem(absoluteAdapterPosition)?.let { e ->
                if (e.paymentType == "debit") {
                    binding.payTitleText.text = binding.root.context.getString(R.string.balance_replenishment)
                    binding.paySumText.setTextColor(Color.parseColor("#52B038"))
                    binding.paySumText.text = "+" + e.paymentAmount + " " + e.paymentCurrency
                } else if (e.paymentType == "credit") {
                    binding.payTitleText.text = binding.root.context.getString(R.string.balance_consumption)
                    binding.paySumText.setTextColor(Color.parseColor("#F2323F"))
                    // A zero credit shows "0" plus the currency instead of "-0".
                    if (e.paymentAmount == 0) {
                        binding.paySumText.text = e.paymentAmount.toString() + " " + e.paymentCurrency
                    } else {
                        binding.paySumText.text = "-" + e.paymentAmount + " " + e.paymentCurrency
                    }
                }
                binding.payDetailText.text = e.paymentDescription
                binding.payDate.text = e.paymentDate
                binding.payNumberText.text = "№" + e.paymentId
            }
        }
    }
}

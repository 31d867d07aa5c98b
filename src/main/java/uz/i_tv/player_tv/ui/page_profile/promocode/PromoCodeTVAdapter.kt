/*
 * Renders paged coupon rows in a key-navigated TV list with one layout for every position. Each
 * holder reads its row by absolute adapter position at bind time and fills sender, code, use time
 * and description.
 */
package uz.i_tv.player_tv.ui.page_profile.promocode

import ui.list.BaseViewHolder
import ui.list.KeyNavPagingAdapter
import android.view.View
import uz.i_tv.core_tv.model.coupons.CouponsListDataModel
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.databinding.PromoCodeItemBinding

class PromoCodeTVAdapter : KeyNavPagingAdapter<CouponsListDataModel>() {

    override fun getItemViewType(position: Int) = LayoutIds.promoCodeItem

    override fun createViewHolder(view: View, viewType: Int) = VH(PromoCodeItemBinding.bind(view))

    inner class VH(private val binding: PromoCodeItemBinding) : BaseViewHolder(binding.root) {

        init {
            itemView.setOnKeyListener(PagingDpadKeyListener { absoluteAdapterPosition })
        }

        override fun bind() {
            // A null item skips binding; a null description shows "-".
            val item = getItem(absoluteAdapterPosition) ?: return
            binding.txtPromoCodeSender.text = item.givenBy
            binding.txtPromoCodeInfo.text = item.code
            binding.txtPromoCodeDuration.text = item.usedAt
            binding.txtPromoCodeDescription.text = item.description ?: "-"
        }
    }
}

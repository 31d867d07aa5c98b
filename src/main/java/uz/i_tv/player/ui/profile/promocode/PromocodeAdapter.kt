/*
 * Fills a paged list of the user's promo codes, using the same row layout at every position. Each
 * holder looks up its item by absoluteAdapterPosition and shows the code, activation date, giver
 * and an optional description.
 */
package uz.i_tv.player.ui.profile.promocode

import adapter.BasePagingAdapter
import ui.list.BaseViewHolder
import android.view.View
import app.ui.binding.PromocodeItemBinding
import uz.i_tv.core.utils.extensions.hide as gone
import uz.i_tv.core.utils.extensions.show as visible
import uz.i_tv.core.model.coupons.CouponsListDataModel
import uz.i_tv.player.R

class PromocodeAdapter : BasePagingAdapter<CouponsListDataModel>() {
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_promocodes
    }

    override fun createHolder(view: View, viewType: Int): BaseViewHolder {
        return PromocodeViewHolder(PromocodeItemBinding.bind(view))
    }

    inner class PromocodeViewHolder(private val binding: PromocodeItemBinding) : BaseViewHolder(binding.root) {

        override fun bind() {
            // When no item is available, binding stops, and the row keeps the texts it showed
            // before.
            val data = getItem(absoluteAdapterPosition) ?: return
            with(binding) {
                promocodeCode.text = data.code
                promocodeDataActivated.text = data.usedAt
                promocodeUsing.text = data.givenBy
                // The else branch is needed because rows are recycled. Without it, a row reused
                // for an item with no description would still show the previous item's
                // description.
                if (data.description != null) {
                    promocodeDetail.text = data.description
                    promocodeDetail.visible()
                } else {
                    promocodeDetail.gone()
                }
            }
        }
    }
}

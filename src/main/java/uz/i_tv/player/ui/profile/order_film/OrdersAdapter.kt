/*
 * Binds order rows in a paging list. Each holder reads its item by adapter position and fills in
 * the title, comment, date and status, using a placeholder string when there is no comment.
 */
package uz.i_tv.player.ui.profile.order_film

import android.view.View
import adapter.BasePagingAdapter
import ui.list.BaseViewHolder
import app.ui.binding.OrderDetailsBinding
import uz.i_tv.core.model.ordersTable.OrdersTableListDataModel
import uz.i_tv.player.R

class OrdersAdapter : BasePagingAdapter<OrdersTableListDataModel>(){
    inner class OrderViewHolder(private val binding: OrderDetailsBinding) : BaseViewHolder(binding.root) {
        override fun bind() {
            // getItem returns null for a position that is not loaded yet, and the row is then left
            // as it was.
            val appeal = getItem(absoluteAdapterPosition) ?: return
            binding.titleText.text = appeal.title
            if (appeal.comments.isNullOrEmpty()){
                binding.commentaryText.text = binding.root.context.getString(R.string.no_comment)
            }else {
                binding.commentaryText.text = appeal.comments
            }
            binding.orderedDate.text = appeal.createdAt
            binding.statusText.text = appeal.status
        }
    }


    /**
     * Every position reports the same view type, a layout resource id, and createHolder always
     * returns an OrderViewHolder whatever type it gets.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_film_order
    }

    override fun createHolder(
        view: View,
        viewType: Int
    ): BaseViewHolder {
        return OrderViewHolder(OrderDetailsBinding.bind(view))
    }

}

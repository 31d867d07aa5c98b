/*
 * Binds recommended subscriptions into a KeyNavListAdapter, showing each subscription's title and
 * description. Every position reports the recommended_subscribe_item layout id as its view type.
 * createViewHolder binds that already-inflated view, and the holder looks up its item by adapter
 * position when bind runs.
 */
package uz.i_tv.player_tv.ui.content

import android.view.View
import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter
import uz.i_tv.core_tv.model.subscription.RecommendedSubscribeDataModel
import uz.i_tv.player_tv.R
import app.binding.RecommendedSubscribeItemBinding

class RecommendedSubscribeAdapter :
    KeyNavListAdapter<RecommendedSubscribeDataModel.RecommendedSubscription>() {

    override fun getItemViewType(position: Int): Int {
        return R.layout.recommended_subscribe_item
    }

    override fun createViewHolder(
        view: View,
        viewType: Int,
    ): BaseViewHolder {
        return RecommendedSubscribeViewHolder(RecommendedSubscribeItemBinding.bind(view))
    }

    inner class RecommendedSubscribeViewHolder(
        private val binding: RecommendedSubscribeItemBinding,
    ) : BaseViewHolder(binding.root) {

        override fun bind() {
            // If getItem gives null for this position, bind returns early and leaves the views
            // untouched.
            val movie = getItem(absoluteAdapterPosition) ?: return
            binding.titleText.text = movie.subscriptionTitle
            binding.descriptionText.text = movie.subscriptionDescription
        }
    }
}

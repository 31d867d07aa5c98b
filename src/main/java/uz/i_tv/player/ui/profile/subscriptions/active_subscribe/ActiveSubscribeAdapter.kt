/*
 * Shows active subscriptions in a RecyclerView. setItems replaces the whole list and redraws it.
 * Each row's holder fills in the module title and the remaining days, hours and minutes, each
 * followed by a localized unit string.
 */
package uz.i_tv.player.ui.profile.subscriptions.active_subscribe

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uz.i_tv.core.model.subscription.ActiveSubscribeDataModel
import uz.i_tv.player.R
import app.ui.binding.ActiveSubscribeItemBinding

class ActiveSubscribeAdapter : RecyclerView.Adapter<ActiveSubscribeAdapter.SubscriptionViewHolder>() {

    private var items: MutableList<ActiveSubscribeDataModel> = mutableListOf()

    /**
     * The incoming list is copied with toMutableList, so later changes to the caller's list do not
     * reach the rows. notifyDataSetChanged rebinds every visible row instead of computing a diff.
     */
    fun setItems(data: List<ActiveSubscribeDataModel>) {
        items = data.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SubscriptionViewHolder(
        ActiveSubscribeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class SubscriptionViewHolder(private val binding: ActiveSubscribeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(itemData: ActiveSubscribeDataModel) {
            binding.title.text = itemData.module.moduleTitle
            // The number and the unit string are joined with no separator, so any spacing has to
            // come from the string resource. For example, 3 remaining days shows as "3" directly
            // followed by the text of R.string.days.
            binding.dayTv.text = "${itemData.remaining.remainingDays}${itemView.context.getString(R.string.days)}"
            binding.hourTv.text = "${itemData.remaining.remainingHours}${itemView.context.getString(R.string.hours)}"
            binding.minuteTv.text = "${itemData.remaining.remainingMinutes}${itemView.context.getString(R.string.minutes)}"
        }
    }
}

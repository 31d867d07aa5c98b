/*
 * Shows renewable subscriptions in a RecyclerView and reports taps on each row's renewal toggle to
 * a callback the caller provides. The caller sets the callback with setListener and fills the rows
 * with setItems. onBindViewHolder fills each row through the view holder's bind and attaches a
 * click handler that passes the row's model together with the toggle's on state at the moment of
 * the tap.
 */
package uz.i_tv.player.ui.profile.subscriptions.renewal_subscribe

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RenewalSubscribeItemBinding
import uz.i_tv.core.model.subscription.RenewalSubscribeDataModel
import uz.i_tv.player.R

class RenewalSubscribeAdapter :
    RecyclerView.Adapter<RenewalSubscribeAdapter.SubscriptionViewHolder>() {
    private var items: MutableList<RenewalSubscribeDataModel> = mutableListOf()
    /**
     * This is read on every toggle click, so setListener must run before the user can tap a row,
     * or the lateinit access throws.
     */
    private lateinit var listener : (RenewalSubscribeDataModel, Boolean) -> Unit

    fun setItems(data: List<RenewalSubscribeDataModel>) {
        // The input is copied into a new list, and every row is redrawn, not just the ones that
        // changed.
        items = data.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        return SubscriptionViewHolder(
            RenewalSubscribeItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        holder.bind(items[position])

        holder.binding.isRenewal.setOnClickListener {
            listener(items[position], holder.binding.isRenewal.isOn)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class SubscriptionViewHolder(val binding: RenewalSubscribeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(itemData: RenewalSubscribeDataModel) {
            with(binding) {
                titleText.text = itemData.tariffTitle
                dateText.text = itemData.boughtAt
                // For example, tariffDays 30 gives "30" followed by a space and the localized days
                // label.
                daysText.text =
                    itemData.tariffDays.toString() + " " + itemView.context.getString(R.string.days_subs)
                priceText.text = itemData.tariffPrice.toString() + " " + itemData.tariffCurrency
            }
        }
    }

    fun setListener(listener: (RenewalSubscribeDataModel, Boolean) -> Unit){
        this.listener = listener
    }
}

/*
 * Lists mobile TV subscriptions, each row showing an image, the title, the first option's price
 * and the description. setItems swaps in a copy of the given list and redraws all rows.
 * onBindViewHolder fills the row and attaches a click handler that passes the item to the callback
 * from setOnItemClickListener, which must be set before any row is clicked.
 */
package uz.i_tv.player.ui.profile.mobileTv

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import app.ui.binding.MobileTvSubscribeItemBinding
import uz.i_tv.core.model.mobileTv.MobileTvSubscribeListDataModel

class MobileTvSubscribeAdapter :
    RecyclerView.Adapter<MobileTvSubscribeAdapter.SubscribeViewHolder>() {

    private var items = mutableListOf<MobileTvSubscribeListDataModel>()

    private lateinit var listener: (MobileTvSubscribeListDataModel) -> Unit
    fun setItems(data: List<MobileTvSubscribeListDataModel>) {
        // The adapter replaces its reference with a fresh copy rather than clearing the list in
        // place, so later changes to the caller's list do not alter the rows.
        items = data.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SubscribeViewHolder, position: Int) {
        try {
            val item = items[position]
            holder.bind(item)

            // The click handler is replaced on each bind. When clicked, it reads the item at the
            // bound position from the current list.
            holder.itemView.setOnClickListener {
                listener.invoke(items[position])
            }
        } catch (e: Exception) {
            // Items that fail to bind are left as they are
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscribeViewHolder {
        val binding = MobileTvSubscribeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SubscribeViewHolder(binding)
    }

    override fun getItemCount() = items.size

    fun setOnItemClickListener(listener: (MobileTvSubscribeListDataModel) -> Unit) {
        this.listener = listener
    }

    inner class SubscribeViewHolder(
        private val binding: MobileTvSubscribeItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: MobileTvSubscribeListDataModel) {

            with(binding) {
                image.load(data.files.imageUrl)
                title.text = data.subscriptionTitle
                // Only the first option is shown. For example, price "5000", currency "sum" and
                // days "30" give "5000sum - 30 дней", with no space before the currency. When
                // there are no options, priceTv is cleared.
                if (data.subscriptionOptions.isNotEmpty()) {
                    priceTv.text =
                        data.subscriptionOptions[0].optionPrice.toString() + data.subscriptionOptions[0].optionCurrency + " - " + data.subscriptionOptions[0].optionDays + " дней"
                } else {
                    priceTv.text = ""
                }
                subsDescTv.text = data.subscriptionDescription
            }
        }
    }


}

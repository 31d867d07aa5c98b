/*
 * Shows secondary subscription tariffs in a RecyclerView. Each row has an image, a title, a
 * description and the first option's price, and a clicked row's item is reported to the lambda
 * from setOnItemClickListener. setItems copies the given list and rebinds every row.
 * onBindViewHolder binds the holder first and then attaches the click handler. The listener is
 * lateinit, so it must be set before any row is clicked.
 */
package uz.i_tv.player.ui.profile.subscriptions.buying_subscribe

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.target.Target
import coil.request.Disposable
import uz.i_tv.core.model.subscription.SubscribeDataModel
import uz.i_tv.player.R
import app.ui.binding.AdditionalSubscribeItemBinding

class SecondarySubscriptionAdapter :
    RecyclerView.Adapter<SecondarySubscriptionAdapter.SecondarySubscriptionViewHolder>() {

    /**
     * Holds a copy made by setItems, so the caller's list can change without affecting the rows.
     */
    private var items: MutableList<SubscribeDataModel.SecondarySubscription> = mutableListOf()
    private lateinit var listener: (SubscribeDataModel.SecondarySubscription) -> Unit

    fun setItems(data: List<SubscribeDataModel.SecondarySubscription>) {
        items = data.toMutableList()
        notifyDataSetChanged()
    }


    inner class SecondarySubscriptionViewHolder(val binding: AdditionalSubscribeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the last image request so that the next bind can cancel it before loading into the
         * recycled view.
         */
        private var imageRequest: Disposable? = null

        // Bind the subscription data to the views
        @SuppressLint("SetTextI18n")
        fun bind(itemData: SubscribeDataModel.SecondarySubscription) {
            val imageUrl = itemData.files.imageUrl
            // Cancelling first stops an earlier item's image from landing on this row after it has
            // been rebound.
            imageRequest?.dispose()
            imageRequest = binding.image.load(imageUrl) {
                // With this target, the placeholder covers both the loading and failure states,
                // and only a loaded drawable replaces it.
                target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        binding.image.setImageDrawable(result)
                    }

                    override fun onError(drawable: Drawable?) {
                        binding.image.setImageResource(R.drawable.subs_confirmation_photo_placeholder)
                    }

                    override fun onStart(drawable: Drawable?) {
                        binding.image.setImageResource(R.drawable.subs_confirmation_photo_placeholder)
                    }
                })
            }
            binding.title.text = itemData.tariffTitle
            binding.descTv.text = itemData.subscriptionDescription
            if (itemData.subscriptionOptions.isNotEmpty()) {
                val subscriptionOptionsDataModel = itemData.subscriptionOptions[0]
                // Example: optionPrice 120 against optionPriceNew 90 shows "120 <currency> -
                // <days> <days text>" struck through and "90 ..." as the current price. Equal
                // values hide the old-price view.
                if (subscriptionOptionsDataModel.optionPrice != subscriptionOptionsDataModel.optionPriceNew) {
                    binding.priceOldTv?.visibility = View.VISIBLE
                    binding.priceOldTv?.text =
                        "${subscriptionOptionsDataModel.optionPrice} ${subscriptionOptionsDataModel.optionCurrency} - ${subscriptionOptionsDataModel.optionDays} ${itemView.context.getString(R.string.days_subs)}"
                    // If priceOldTv is absent, Kotlin skips the right-hand side of a safe-call
                    // assignment, so the !! is reached only when the view exists.
                    binding.priceOldTv?.paintFlags =
                        binding.priceOldTv?.paintFlags!!.or(Paint.STRIKE_THRU_TEXT_FLAG)
                    binding.priceTv.text =
                        "${subscriptionOptionsDataModel.optionPriceNew} ${subscriptionOptionsDataModel.optionCurrency} - ${subscriptionOptionsDataModel.optionDays} ${itemView.context.getString(R.string.days_subs)}"
                } else {
                    // INVISIBLE keeps the old-price view's space, so the row layout does not
                    // collapse.
                    binding.priceOldTv?.visibility = View.INVISIBLE
                    binding.priceTv.text =
                        "${subscriptionOptionsDataModel.optionPrice} ${subscriptionOptionsDataModel.optionCurrency} - ${subscriptionOptionsDataModel.optionDays} ${itemView.context.getString(R.string.days_subs)}"
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SecondarySubscriptionViewHolder {
        // The row is not attached here; RecyclerView attaches it when it shows the holder.
        val lastBinding = AdditionalSubscribeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return SecondarySubscriptionViewHolder(lastBinding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SecondarySubscriptionViewHolder, position: Int) {
        try {
            holder.bind(items[position])
            // The handler reads items at the position captured in this call, which setItems
            // refreshes by rebinding all rows.
            holder.itemView.setOnClickListener { notifyItemClick(position, it) }
        } catch (e: Exception) {
        }
    }

    fun setOnItemClickListener(listener: (SubscribeDataModel.SecondarySubscription) -> Unit) {
        this.listener = listener
    }

    /**
     * Only position is used; the clicked view is passed but ignored.
     */
    private fun notifyItemClick(position: Int, view: View) {
        listener.invoke(items[position])
    }

}

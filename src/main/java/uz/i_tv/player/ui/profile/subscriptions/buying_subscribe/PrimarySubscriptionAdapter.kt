/*
 * Shows primary subscription tariffs in a RecyclerView. Each row has an image, a title, the first
 * option's price and up to four feature badges. setItems replaces the whole list and rebinds every
 * row. onCreateViewHolder inflates a row, and onBindViewHolder attaches a click handler and calls
 * the holder's bind. A click looks up the item at the row's bound position and passes it to the
 * lambda given to setOnItemClickListener.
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
import coil.request.Disposable
import coil.target.Target
import uz.i_tv.core.model.subscription.SubscribeDataModel
import uz.i_tv.player.R
import app.ui.binding.SubscribeItemBinding

class PrimarySubscriptionAdapter : RecyclerView.Adapter<PrimarySubscriptionAdapter.PrimarySubscriptionViewHolder>() {

    /**
     * Replaced wholesale by setItems with a copy of the caller's list, so later changes to that
     * list do not reach the adapter.
     */
    private var items: MutableList<SubscribeDataModel.PrimarySubscription> = mutableListOf()
    /**
     * Unset until setOnItemClickListener runs, so it must be set before the first click; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: (SubscribeDataModel.PrimarySubscription) -> Unit

    fun setItems(data: List<SubscribeDataModel.PrimarySubscription>) {
        items = data.toMutableList()
        // Every row is rebound, which also refreshes the positions captured by the click handlers.
        notifyDataSetChanged()
    }


    inner class PrimarySubscriptionViewHolder(val binding: SubscribeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Last Coil request for this holder, kept so that a recycled holder can cancel a load
         * still running for its previous item.
         */
        private var request: Disposable? = null

        // Bind the subscription data to the views
        @SuppressLint("SetTextI18n")
        fun bind(itemData: SubscribeDataModel.PrimarySubscription) {
            val imageUrl = itemData.files.imageUrl
            // Without this, a slow load for the previous item could finish later and overwrite
            // this item's image.
            request?.dispose()
            request = binding.image.load(imageUrl) {
                // The custom target replaces Coil's default ImageView target. The placeholder
                // shows while loading and after a failure, and only a successful result is set on
                // the view.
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
            // Only the first option is priced. With no options, the price views are cleared in
            // this bind.
            if (itemData.subscriptionOptions.isNotEmpty()) {
                val subscriptionOptionsDataModel = itemData.subscriptionOptions[0]
                // Example: optionPrice 100, optionPriceNew 80 and 30 days give a struck-through
                // "100 <currency> - 30 <days text>" above "80 <currency> - 30 <days text>". Equal
                // prices show only the priceTv line.
                if (subscriptionOptionsDataModel.optionPrice != subscriptionOptionsDataModel.optionPriceNew) {
                    // priceOldTv is nullable in the binding, as ViewBinding makes a view that is
                    // missing from some layout variants, so each access is a safe call that does
                    // nothing when the view is absent.
                    binding.priceOldTv?.visibility = View.VISIBLE
                    binding.priceOldTv?.text =
                        "${subscriptionOptionsDataModel.optionPrice} ${subscriptionOptionsDataModel.optionCurrency} - ${subscriptionOptionsDataModel.optionDays} ${itemView.context.getString(R.string.days_subs)}"
                    // The strike-through flag is added but never removed. The other branches hide
                    // this view, so a recycled row does not show a struck-through undiscounted
                    // price.
                    binding.priceOldTv?.let { it.paintFlags = it.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG) }
                    binding.priceTv.text =
                        "${subscriptionOptionsDataModel.optionPriceNew} ${subscriptionOptionsDataModel.optionCurrency} - ${subscriptionOptionsDataModel.optionDays} ${itemView.context.getString(R.string.days_subs)}"
                } else {
                    // INVISIBLE rather than GONE keeps the space the old price takes in the
                    // layout.
                    binding.priceOldTv?.visibility = View.INVISIBLE
                    binding.priceTv.text =
                        "${subscriptionOptionsDataModel.optionPrice} ${subscriptionOptionsDataModel.optionCurrency} - ${subscriptionOptionsDataModel.optionDays} ${itemView.context.getString(R.string.days_subs)}"
                }
            } else {
                binding.priceOldTv?.visibility = View.INVISIBLE
                binding.priceTv.text = ""
            }
            // Feature types 1 to 4 fill four fixed slots, and other types are ignored. A quantity
            // of 5 shows as "5+". If a type repeats, the last one wins. Slots are hidden first and
            // made visible only for the tariff's feature types.
            binding.layoutOne.visibility = View.GONE
            binding.layoutTwo.visibility = View.GONE
            binding.layoutThree.visibility = View.GONE
            binding.layoutFour.visibility = View.GONE
            // Example: features (type 1, qty 10), (type 3, qty 5) and (type 1, qty 20) give
            // typeOne "20+" and typeThree "5+", while slots two and four stay gone.
            itemData.subscriptionFeatures.forEach {
                when (it.featureType) {
                    1 -> {
                        binding.typeOne.text = "${it.featureQuantity}+"
                        binding.layoutOne.visibility = View.VISIBLE
                    }

                    2 -> {
                        binding.typeTwo.text = "${it.featureQuantity}+"
                        binding.layoutTwo.visibility = View.VISIBLE
                    }

                    3 -> {
                        binding.typeThree.text = "${it.featureQuantity}+"
                        binding.layoutThree.visibility = View.VISIBLE
                    }

                    4 -> {
                        binding.typeFour.text = "${it.featureQuantity}+"
                        binding.layoutFour.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrimarySubscriptionViewHolder {
        val lastBinding = SubscribeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return PrimarySubscriptionViewHolder(lastBinding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PrimarySubscriptionViewHolder, position: Int) {
        try {
            // The lambda captures this bind's position, and the click reads items at that index.
            holder.itemView.setOnClickListener { notifyItemClick(position, it) }
            holder.bind(items[position])
        } catch (e: Exception) {
        }
    }

    fun setOnItemClickListener(listener: (SubscribeDataModel.PrimarySubscription) -> Unit) {
        this.listener = listener
    }

    /**
     * view is not used; only the position selects the item handed to the listener.
     */
    private fun notifyItemClick(position: Int, view: View) {
        listener.invoke(items[position])
    }

}

/*
 * Shows recommended subscriptions as list rows, each with a title, a price taken from the first
 * subscription option, and either feature badges or a description. Each row uses one layout id as
 * its view type. onCreateViewHolder wraps the given view in a SubscriptionItemBinding. bind then
 * fills that binding from the item at the holder's position.
 */
package uz.i_tv.player.player.suggestion_tariff

import android.graphics.Paint
import android.view.View
import adapter.BaseListAdapter
import ui.list.BaseViewHolder
import app.ui.binding.SubscriptionItemBinding
import uz.i_tv.core.model.subscription.SuggestionTariffData
import uz.i_tv.player.R

class SuggestionTariffAdapter :
    BaseListAdapter<SuggestionTariffData.RecommendedSubscription>() {

    /**
     * The view type is the layout resource id itself, and every row shares it.
     */
    override fun getItemViewType(position: Int) = R.layout.item_recomended_subs

    override fun onCreateViewHolder(view: View, position: Int) =
        SuggestionViewHolder(SubscriptionItemBinding.bind(view))

    inner class SuggestionViewHolder(private val binding: SubscriptionItemBinding) :
        BaseViewHolder(binding.root) {
        override fun bind() {
            // A null item returns early and leaves the row showing whatever it was last bound to.
            val item = getItem(absoluteAdapterPosition) ?: return
            binding.titleText.text = item.subscriptionTitle
            // Only the first option is priced. If its optionPrice 50000 differs from its
            // optionPriceNew 40000, "50000" is shown struck through and "40000" becomes the main
            // price. With no options both sides are null, so the else branch runs.
            if (item.subscriptionOptions?.getOrNull(0)?.optionPrice != item.subscriptionOptions?.getOrNull(0)?.optionPriceNew) {
                binding.priceOldText.visibility = View.VISIBLE
                binding.priceOldText.text =
                    "${item.subscriptionOptions?.getOrNull(0)?.optionPrice} ${item.subscriptionOptions?.getOrNull(0)?.optionCurrency}"
                binding.priceOldText.paintFlags =
                    binding.priceOldText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.priceText.text =
                    "${item.subscriptionOptions?.getOrNull(0)?.optionPriceNew} ${item.subscriptionOptions?.getOrNull(0)?.optionCurrency}"
            } else {
                // INVISIBLE rather than GONE keeps the old-price slot's space, so the layout does
                // not shift between discounted and plain rows.
                binding.priceOldText.visibility = View.INVISIBLE
                binding.priceText.text =
                    "${item.subscriptionOptions?.getOrNull(0)?.optionPrice} ${item.subscriptionOptions?.getOrNull(0)?.optionCurrency}"
            }

            // Everything optional is hidden first because holders are recycled, and a row would
            // otherwise keep badges or a description from a previously bound item.
            binding.plan1Layout.visibility = View.GONE
            binding.plan2Layout.visibility = View.GONE
            binding.plan3Layout.visibility = View.GONE
            binding.plan4Layout.visibility = View.GONE
            binding.subsDescText.visibility = View.GONE
            // Features win over the description, which shows only for a null or empty feature
            // list. Null features and types outside 1 to 4 are skipped. A repeated type overwrites
            // the earlier text. For example, quantity 100 of type 2 sets type2Text to "100+".
            if (item.subscriptionFeatures.isNullOrEmpty().not()) {
                item.subscriptionFeatures?.forEach { feature ->
                    when (feature?.featureType) {
                        1 -> {
                            binding.type1Text.text = "${feature?.featureQuantity}+"
                            binding.plan1Layout.visibility = View.VISIBLE
                        }

                        2 -> {
                            binding.type2Text.text = "${feature?.featureQuantity}+"
                            binding.plan2Layout.visibility = View.VISIBLE
                        }

                        3 -> {
                            binding.type3Text.text = "${feature?.featureQuantity}+"
                            binding.plan3Layout.visibility = View.VISIBLE
                        }

                        4 -> {
                            binding.type4Text.text = "${feature?.featureQuantity}+"
                            binding.plan4Layout.visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                binding.subsDescText.visibility = View.VISIBLE
                binding.subsDescText.text = item.subscriptionDescription
            }
        }
    }
}

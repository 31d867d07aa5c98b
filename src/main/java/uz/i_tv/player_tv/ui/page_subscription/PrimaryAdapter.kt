/*
 * Lists primary subscriptions, using a distinct premium layout for the first item and a shared
 * layout for the rest. Both holders send D-pad key events to a DpadKeyListener and report focus
 * gains to navigationListener. They then bind the tariff title, the description and up to three
 * feature counts. The layout id returned by getItemViewType is the value createViewHolder checks
 * to choose the binding class.
 */
package uz.i_tv.player_tv.ui.page_subscription

import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter
import android.view.View
import databinding.PremiumItemBinding
import app.binding.ProgramDetailsBinding
import uz.i_tv.core_tv.model.subscription.SubscribeDataModel
import uz.i_tv.player_tv.LayoutIds

class PrimaryAdapter : KeyNavListAdapter<SubscribeDataModel.PrimarySubscription>() {

    override fun getItemViewType(position: Int): Int {
        // Only position 0 gets the premium layout. For example, in a list of three items, position
        // 0 is premium and positions 1 and 2 are primary.
        if (position == 0){
            return LayoutIds.PREMIUM_ITEM
        }else{
            return LayoutIds.PRIMARY_ITEM
        }
    }

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder {
        // Any view type other than PRIMARY_ITEM is bound as the premium holder. Here that can only
        // be PREMIUM_ITEM.
        return if (viewType == LayoutIds.PRIMARY_ITEM){
            val binding = ProgramDetailsBinding.bind(view)
            VH(binding)
        }else{
            val binding = PremiumItemBinding.bind(view)
            PremiumVH(binding)
        }
    }

    inner class VH(private val binding: ProgramDetailsBinding) :
        BaseViewHolder(binding.root) {

        init {
            // The lambda reads the position each time it is called rather than capturing it when
            // the holder is created.
            itemView.setOnKeyListener(
                DpadKeyListener { absoluteAdapterPosition }
            )

            itemView.setOnFocusChangeListener { _, b ->
                if (b) navigationListener?.onItemFocused(itemView, absoluteAdapterPosition)
            }
        }

        override fun bind() {
            val item = getItem(absoluteAdapterPosition)

            binding.genreText.text = item.tariffTitle
            binding.nameText.text = item.subscriptionDescription
            // Feature types 1, 2 and 3 fill the rating, title and time texts with the quantity
            // followed by a plus sign. For example, type 2 with quantity 50 shows "50+". Other
            // types are ignored, and a later feature of the same type overwrites an earlier one.
            item.subscriptionFeatures.forEach { feature ->
                when (feature.featureType) {
                    1 -> {
                        binding.ratingText.text = "${feature.featureQuantity}+"
                    }

                    2 -> {
                        binding.titleText.text = "${feature.featureQuantity}+"
                    }

                    3 -> {
                        binding.timeText.text = "${feature.featureQuantity}+"
                    }
                }
            }

        }
    }



    inner class PremiumVH(private val binding: PremiumItemBinding) :
        BaseViewHolder(binding.root) {

        init {
            itemView.setOnKeyListener(
                DpadKeyListener { absoluteAdapterPosition }
            )

            itemView.setOnFocusChangeListener { _, b ->
                if (b) navigationListener?.onItemFocused(itemView, absoluteAdapterPosition)
            }
        }

        override fun bind() {
            // Binds the same fields as VH, using the premium layout's own view ids.
            val item = getItem(absoluteAdapterPosition)

            binding.genreText.text = item.tariffTitle
            binding.nameText.text = item.subscriptionDescription
            item.subscriptionFeatures.forEach { feature ->
                when (feature.featureType) {
                    1 -> {
                        binding.ratingText.text = "${feature.featureQuantity}+"
                    }

                    2 -> {
                        binding.titleText.text = "${feature.featureQuantity}+"
                    }

                    3 -> {
                        binding.timeText.text = "${feature.featureQuantity}+"
                    }
                }
            }

        }
    }

}

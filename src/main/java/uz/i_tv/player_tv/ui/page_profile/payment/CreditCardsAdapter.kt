/*
 * Displays saved payment cards in a key-navigable list, reusing the poster item layout. Card
 * number, expiry date and owner go into its genre, year and title text views, and the brand string
 * picks a logo. Each view holder installs a key listener once, when it is created. Every bind then
 * refills the views and sets a focus listener. On focus gain, that listener scales the item from 1
 * to 1.05 and reports the item to the adapter's navigation listener. On focus loss, it scales the
 * item back.
 */
package uz.i_tv.player_tv.ui.page_profile.payment

import android.view.View
import coil.load
import uz.i_tv.core_tv.model.payments.CreditCardDataModel as CreditCardModel
import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter
import extensions.animateScale
import uz.i_tv.player_tv.R
import app.binding.ItemPosterBinding

class CreditCardsAdapter : KeyNavListAdapter<CreditCardModel>() {

    /**
     * Returning the layout resource as the view type gives every row the item_poster layout.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_poster

    override fun createViewHolder(view: View, viewType: Int) = VH(ItemPosterBinding.bind(view))

    inner class VH(private val binding: ItemPosterBinding) : BaseViewHolder(binding.root) {
        init {
            // The position is supplied through a lambda, so this listener, set once per holder,
            // reads the holder's current position when it runs rather than the position at
            // creation.
            itemView.setOnKeyListener(DpadKeyListener { absoluteAdapterPosition })
        }
        override fun bind() {
            val item = getItem(absoluteAdapterPosition)
            binding.genreView.text = item.cardNumber
            binding.yearView.text = item.expireDate
            binding.titleView.text = item.cardOwner


            // Brand must match one of these lowercase strings exactly. Any other value clears
            // posterView.
            when (item.cardBrand) {
                "mastercard" -> binding.posterView.load(R.drawable.mastercard_icon)
                "uzcard" -> binding.posterView.load(R.drawable.uzcard)
                "humo" -> binding.posterView.load(R.drawable.humo)
                "visa" -> binding.posterView.load(R.drawable.visa)
                else -> binding.posterView.load(null as String?)
            }

            // The focus listener is replaced on each bind, and it reads absoluteAdapterPosition
            // only when focus changes.
            itemView.setOnFocusChangeListener { v, hasFocus -> onFocusChanged(v, hasFocus) }
        }

        private fun onFocusChanged(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                animateScale(itemView, 1f, 1.05f, 250)
                navigationListener?.onItemFocused(itemView, absoluteAdapterPosition)
            } else {
                // Reverses the focus-gain animation, from 1.05 back to 1 with the same duration
                // argument of 250.
                animateScale(itemView, 1.05f, 1f, 250)
            }
        }
    }
}

/*
 * Renders content items as focusable cards in a paged list for D-pad navigation. Each view holder
 * attaches a key listener once, when it is created. bind() fills the poster, title, age badge,
 * description, badges and payment label. It also registers a focus callback that scales and fades
 * the card, reports focus to navigationListener, and re-checks focus after one second to select
 * the title.
 */
package uz.i_tv.player_tv.ui.content.actor_details

import android.graphics.Color
import android.os.Handler
import android.view.View
import coil.load
import uz.i_tv.player_tv.databinding.CardItemBinding
import ui.list.BaseViewHolder
import ui.list.KeyNavPagingAdapter
import app.settings.AppUtils
import utils.ViewUtils
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.StringRes

class MoviesPagingAdapter : KeyNavPagingAdapter<ContentDataModel>() {

    /**
     * Every position uses the one card layout, so createViewHolder can always bind
     * CardItemBinding.
     */
    override fun getItemViewType(position: Int) = LayoutIds.cardItem

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder {
        return VH(CardItemBinding.bind(view))
    }

    inner class VH(private val binding: CardItemBinding) : BaseViewHolder(binding.root) {

        /**
         * The position is passed as a lambda, so the listener reads the holder's current position
         * at key time rather than its position at creation.
         */
        init { itemView.setOnKeyListener(PagingDpadKeyListener { absoluteAdapterPosition }) }

        override fun bind() {
            // When getItem returns null, binding stops here and the views keep their previous
            // contents.
            val item = getItem(absoluteAdapterPosition) ?: return

            AppUtils.setFocusChangeMargins(
                binding.cardView,
                binding.root,
                15f,
                15f
            ) { hasFocus ->
                binding.isNew.visibility =
                    if (item.params?.isNew == true && !hasFocus) View.VISIBLE else View.GONE

                if (hasFocus) {
                    ViewUtils.scale(itemView, 1.0f, 1.05f, 250)
                    ViewUtils.fade(binding.view, 0f, 1f, 250)
                    ViewUtils.fade(binding.desc, 0f, 1f, 250)
                    navigationListener?.onItemFocused(itemView, absoluteAdapterPosition)

                    // Start the title marquee only if the card is still focused after a delay
                    val handler = Handler()
                    handler.postDelayed({
                        // refreshSelected checks focus when it runs, so if focus leaves within the
                        // second the title stays unselected.
                        refreshSelected(binding)
                    }, 1000)
                } else {
                    // hasFocus is false here, so the title is deselected at once on focus loss.
                    binding.priceText.isSelected = hasFocus
                    ViewUtils.scale(itemView, 1.05f, 1f, 250)
                    ViewUtils.fade(binding.view, 1f, 0f, 250)
                    ViewUtils.fade(binding.desc, 1f, 0f, 250)
                }
            }

            val logoUrl = item.files?.posterUrl
            binding.image.load(logoUrl) {}

            binding.priceText.text = item.movieTitle

            // A null or 0 limit hides the badge. A limit of 16 shows "16+".
            if (item.params?.ageLimit != null && item.params?.ageLimit != 0) {
                ViewUtils.show(binding.ageLimit)
                binding.ageLimit.text = "${item.params?.ageLimit}+"
            } else {
                ViewUtils.hide(binding.ageLimit)
            }

            // Given a year of 2020, countries A and B, and genres G and H, this builds
            // "2020,\nA,B,\nG,H...". Missing entries are skipped.
            val builder = StringBuilder("")
            builder.append("${item.year}")
            val country1 = if (item.countries != null)
                item.countries?.getOrNull(0)?.countryName
            else null
            if (country1 != null)
                builder.append(",\n${country1}")
            val country2 = if (item.countries != null)
                item.countries?.getOrNull(1)?.countryName
            else null
            if (country2 != null)
                builder.append(",${country2}")

            val genre1 = if (item.genres != null)
                item.genres?.getOrNull(0)?.genreName
            else null
            if (genre1 != null)
                // The genre line is added even when no country was found.
                builder.append(",\n${genre1}")
            val genre2 = if (item.genres != null)
                item.genres?.getOrNull(1)?.genreName
            else null
            if (genre2 != null)
                builder.append(",${genre2}...")

            binding.desc.text = builder

            binding.premier.visibility =
                if (item.params?.isPremier == true) View.VISIBLE else View.GONE

            // Sets the badge's state before any focus change. The focus callback re-evaluates it
            // later.
            binding.isNew.visibility =
                if (item.params?.isNew == true) View.VISIBLE else View.GONE

            // Only the "tariff" and "content" types get their own label. Any other value,
            // including null, gets the free label.
            when (item.paymentParams?.paymentType) {
                "tariff" -> {
                    binding.ratingText.setTextColor(Color.parseColor("#52B038"))
                    binding.ratingText.text = itemView.resources.getString(StringRes.paymentTariff)
                }
                "content" -> {
                    binding.ratingText.setTextColor(Color.parseColor("#FDCC0D"))
                    binding.ratingText.text = itemView.resources.getString(StringRes.paymentContent)
                }
                else -> {
                    binding.ratingText.setTextColor(Color.parseColor("#66FFFFFF"))
                    binding.ratingText.text = itemView.resources.getString(StringRes.paymentFree)
                }
            }
        }

        /**
         * Called from the delayed runnable, so it reflects focus as it stands at that moment.
         */
        private fun refreshSelected(binding: CardItemBinding) {
            binding.priceText.isSelected = itemView.isFocused
        }
    }
}

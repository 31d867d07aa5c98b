/*
 * Adapter for a row of content cards with keypad navigation, using two card kinds. Items flagged
 * isAllView become a single "all" card whose click calls the listener from setOnAllClickListener.
 * Every other item becomes a poster card showing age, year, countries, genres, payment and label
 * badges. Both holders report focus through navigationListener and scale up by 5% when focused.
 * They also install a DpadKeyListener that reads the holder's current adapter position.
 */
package uz.i_tv.player_tv.ui.content

import android.graphics.Color
import android.os.Handler
import android.view.View
import androidx.core.view.isVisible
import app.settings.AppUtils
import coil.load
import view.ext.animateAlpha
import extensions.animateScale
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.CardItemBinding
import uz.i_tv.player_tv.databinding.ItemCardBinding

class ContentAdapter : KeyNavListAdapter<ContentDataModel>() {
    private var allClickListener: (() -> Unit)? = null

    /**
     * The layout ids double as view types, so createViewHolder can compare against
     * R.layout.card_item directly. Any other type falls through to ItemAllVH.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).isAllView) {
            R.layout.item_card
        } else {
            R.layout.card_item
        }
    }

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder {
        return if (viewType == R.layout.card_item) {
            VH(CardItemBinding.bind(view))
        } else {
            ItemAllVH(ItemCardBinding.bind(view))
        }
    }

    fun setOnAllClickListener(l: () -> Unit) {
        allClickListener = l
    }

    inner class VH(private val binding: CardItemBinding) : BaseViewHolder(binding.root) {
        init {
            itemView.setOnKeyListener(
                DpadKeyListener {
                    absoluteAdapterPosition
                }
            )
        }

        override fun bind() {
            // A null item leaves the holder unchanged, with no listeners or data bound.
            val item = getItem(absoluteAdapterPosition) ?: return
            AppUtils.setFocusChangeMargins(
                binding.cardView,
                binding.root,
                15f,
                15f
            ) { isFocused ->
                binding.isNew.isVisible = item.params?.isNew ?: false && !isFocused
                // The "new" badge is hidden while the card is focused and comes back on blur if
                // the item is new. This badge is also set unconditionally further down at bind
                // time.
                if (isFocused) {
                    itemView.animateScale(1f, 1.05f, 250L)
                    binding.view.animateAlpha(0f, 1f, 250L)
                    binding.desc.animateAlpha(0f, 1f, 250L)
                    navigationListener?.onItemFocused(
                        itemView,
                        absoluteAdapterPosition
                    )
                    // Sync the title's selected state once focus has settled
                    val handler = Handler()
                    // Re-reads focus one second later. If focus already left the card, the title
                    // ends up not selected, so a quick pass over a card never leaves it selected.
                    handler.postDelayed({
                        binding.priceText.setSelected(
                            itemView.isFocused
                        )
                    }, 1000)
                } else {
                    binding.priceText.setSelected(isFocused)
                    itemView.animateScale(1.05f, 1f, 250L)
                    binding.view.animateAlpha(1f, 0f, 250L)
                    binding.desc.animateAlpha(1f, 0f, 250L)
                }
            }

            binding.image.load(item.files?.posterUrl)
            binding.priceText.text = item.movieTitle

            // A null or 0 limit hides the badge. For example, 16 shows as "16+".
            if ((item.params?.ageLimit ?: 0) != 0) {
                binding.ageLimit.show()
                binding.ageLimit.text = item.params?.ageLimit.toString() + "+"
            } else {
                binding.ageLimit.hide()
            }

            // Builds the description from up to two countries and two genres. Each group starts on
            // a new line. For example, year 2020, countries A and B, and genres X and Y give
            // "2020,\nA,B,\nX,Y...". Missing entries are simply skipped.
            val year = StringBuilder("")
            year.append(item.year.toString())
            item.countries?.getOrNull(0)?.countryName?.let { language ->
                year.append(",\n$language")
            }
            item.countries?.getOrNull(1)?.countryName?.let { language ->
                year.append(",$language")
            }
            item.genres?.getOrNull(0)?.genreName?.let { language ->
                year.append(",\n$language")
            }
            item.genres?.getOrNull(1)?.genreName?.let { language ->
                year.append(",$language...")
            }

            binding.desc.text = year
            binding.premier.isVisible = item.params?.isPremier == true
            binding.isNew.isVisible = item.params?.isNew == true
            // "tariff" shows the tariff text in green and "content" shows the buy text in yellow.
            // Null or any other value falls back to the free text in translucent white.
            when (item.paymentParams?.paymentType) {
                "tariff" -> {
                    binding.ratingText.setTextColor(Color.parseColor("#52B038"))
                    binding.ratingText.text = itemView.resources.getString(R.string.tariff)
                }

                "content" -> {
                    binding.ratingText.setTextColor(Color.parseColor("#FDCC0D"))
                    binding.ratingText.text = itemView.resources.getString(R.string.buy)
                }

                else -> {
                    binding.ratingText.setTextColor(Color.parseColor("#66FFFFFF"))
                    binding.ratingText.text = itemView.resources.getString(R.string.free)
                }
            }
            // Only these four label names show a badge image. Null or any other value removes the
            // view from layout with GONE.
            when (item.movieLabel) {
                "moretv" -> {
                    binding.movieLabel.visibility = View.VISIBLE
                    binding.movieLabel.load(R.drawable.more_tv)
                }

                "start" -> {
                    binding.movieLabel.visibility = View.VISIBLE
                    binding.movieLabel.load(R.drawable.base_start)
                }

                "premier" -> {
                    binding.movieLabel.visibility = View.VISIBLE
                    binding.movieLabel.load(R.drawable.premier)
                }

                "amediateka" -> {
                    binding.movieLabel.visibility = View.VISIBLE
                    binding.movieLabel.load(R.drawable.amediateka)
                }

                else -> {
                    binding.movieLabel.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Holder for the "all" card. It has no item data; it only animates on focus and forwards
     * clicks.
     */
    inner class ItemAllVH(private val binding: ItemCardBinding) : BaseViewHolder(binding.root) {

        init {
            itemView.setOnKeyListener(DpadKeyListener {
                absoluteAdapterPosition
            })
        }

        override fun bind() {
            AppUtils.setFocusChangeMargins(
                binding.cardView,
                binding.root,
                15f,
                15f
            ) { isFocused ->
                if (isFocused) {
                    itemView.animateScale(1f, 1.05f, 250L)
                    binding.view.animateAlpha(0f, 1f, 250L)
                    navigationListener?.onItemFocused(
                        itemView,
                        absoluteAdapterPosition
                    )
                } else {
                    itemView.animateScale(1.05f, 1f, 250L)
                    binding.view.animateAlpha(1f, 0f, 250L)
                }
            }

            // The listener is re-set on every bind and reads allClickListener at click time, so a
            // later setOnAllClickListener call still takes effect.
            itemView.setOnClickListener {
                allClickListener?.invoke()
            }
        }
    }
}

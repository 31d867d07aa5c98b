/*
 * Binds paged movie entries to grid cards for a TV UI driven by the D-pad. VH wires a key listener
 * to each card once, when it is created, and fills or clears the card's views on every bind. A
 * focus callback set through AppUtils scales and fades the card, shows its description and reports
 * the focused position to the adapter's navigationListener. Every item uses the same layout, and
 * createViewHolder wraps the inflated view in that layout's binding.
 */
package uz.i_tv.player_tv.ui.video_club

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.view.View
import androidx.core.view.isVisible
import ui.list.BaseViewHolder
import ui.list.KeyNavPagingAdapter
import coil.load
import databinding.MovieItemBinding
import extensions.fade
import uz.i_tv.core.utils.extensions.hide as gone
import uz.i_tv.core.utils.extensions.hide
import extensions.animateScale as scale
import uz.i_tv.core.utils.extensions.show
import app.settings.AppUtils
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.player_tv.DrawableIds
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.StringRes

/**
 * Items come from the paging base class through getItem, which can return null at positions whose
 * page is not loaded yet.
 */
class MoviesGridAdapter : KeyNavPagingAdapter<ContentDataModel>() {

    /**
     * Being an inner class lets the holder reach the adapter's getItem and navigationListener.
     */
    inner class VH(private val binding: MovieItemBinding) :
        BaseViewHolder(binding.root) {

        init {
            // The listener takes a lambda rather than a fixed number, so it reads the holder's
            // current position each time a key is pressed, even after the holder has been recycled
            // to another item.
            itemView.setOnKeyListener(PagingDpadKeyListener { absoluteAdapterPosition })
        }

        @SuppressLint("SetTextI18n")
        override fun bind() {
            // With no item at this position, the views are cleared and binding stops.
            val item = getItem(absoluteAdapterPosition) ?: run {
                binding.image.load(null)
                binding.movieTitle.text = ""
                binding.desc.text = ""
                binding.premier.isVisible = false
                binding.isNew.isVisible = false
                binding.ageLimit.hide()
                binding.paymentType.text = ""
                binding.movieLabel.gone()
                return
            }
            // The callback below runs with the card's focus state and captures this bind's item,
            // so each rebind replaces it with one for the new item.
            AppUtils.setFocusChangeMargins(
                binding.cardView,
                binding.root,
                15f,
                15f,
            ) { isFocused ->
                binding.isNew.isVisible = (item.params?.isNew == true && !isFocused)
                when {
                    isFocused -> {
                        scale(itemView, 1f, 1.05f, 250)
                        fade(binding.view, 0f, 1f, 250)
                        fade(binding.desc, 0f, 1f, 250)
                        // This happens after the scale and fade animations start, and passes the
                        // live adapter position.
                        navigationListener?.onItemFocused(itemView, absoluteAdapterPosition)
                        // Start the title marquee only if the item is still focused a second later
                        Handler().postDelayed(
                            {
                                binding.movieTitle.isSelected = itemView.isFocused
                            }, 1000
                        )

                    }

                    else -> {
                        // Stopping the selected state here ends the title marquee as soon as focus
                        // is lost.
                        binding.movieTitle.isSelected = isFocused
                        scale(itemView, 1.05f, 1f, 250)
                        fade(binding.view, 1f, 0f, 250)
                        fade(binding.desc, 1f, 0f, 250)
                    }
                }
            }
            // The image is loaded on every bind, so a recycled card does not keep the previous
            // poster when this item has none.
            binding.image.load(item.files?.posterUrl)

            binding.movieTitle.text = item.movieTitle

            binding.premier.isVisible = (item.params?.isPremier == true)

            when {
                ((item.params?.ageLimit ?: 0) != 0) -> {
                    binding.ageLimit.show()
                    binding.ageLimit.text = "${item.params?.ageLimit}+"
                }

                else -> {
                    binding.ageLimit.hide()
                }
            }

            val movieYear = item.year
            val genre1 = item.genres?.getOrNull(0)?.genreName
            val genre2 = item.genres?.getOrNull(1)?.genreName
            val country = item.countries?.getOrNull(0)?.countryName
            val country2 = item.countries?.getOrNull(1)?.countryName

            // Each genre or country part is added only when present; with year 2020, one country A
            // and genres B and C the text is "2020,\nA,\nB,C...".
            val builder = StringBuilder("")
            builder.append(movieYear)
            if (country != null) builder.append(",\n$country")
            if (country2 != null) builder.append(",$country2,")
            if (genre1 != null) builder.append(",\n$genre1")
            if (genre2 != null) builder.append(",$genre2...")

            binding.desc.text = builder

            binding.premier.isVisible = (item.params?.isPremier == true)
            binding.isNew.isVisible = (item.params?.isNew == true)

            // Only "tariff" and "content" get their own colour and label; any other value, null
            // included, is shown as paid.
            when (item.paymentParams?.paymentType) {
                "tariff" -> {
                    binding.paymentType.setTextColor(Color.parseColor("#52B038"))
                    binding.paymentType.text = itemView.resources.getString(StringRes.free)
                }

                "content" -> {
                    binding.paymentType.setTextColor(Color.parseColor("#FDCC0D"))
                    binding.paymentType.text = itemView.resources.getString(StringRes.rent)
                }

                else -> {
                    binding.paymentType.setTextColor(Color.parseColor("#66FFFFFF"))
                    binding.paymentType.text = itemView.resources.getString(StringRes.paid)
                }
            }

            // Each of the four known label strings shows its own drawable, and any other value
            // hides the label view.
            when (item.movieLabel) {
                "amediateka" -> {
                    binding.movieLabel.show()
                    binding.movieLabel.load(DrawableIds.amedia_label)
                }

                "moretv" -> {
                    binding.movieLabel.show()
                    binding.movieLabel.load(DrawableIds.more_label)
                }

                "premier" -> {
                    binding.movieLabel.show()
                    binding.movieLabel.load(DrawableIds.premier)
                }

                "start" -> {
                    binding.movieLabel.show()
                    binding.movieLabel.load(DrawableIds.start)
                }

                else -> {
                    binding.movieLabel.gone()
                }
            }
        }

    }

    /**
     * Every position returns the same layout id, so all holders can be reused for any item.
     */
    override fun getItemViewType(position: Int) = LayoutIds.movie_item

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder = VH(MovieItemBinding.bind(view))
}

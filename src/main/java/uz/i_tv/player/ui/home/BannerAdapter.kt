/*
 * Presents banners as an endless carousel: it reports Int.MAX_VALUE items and maps every adapter
 * position onto currentList by taking it modulo the list size. The same mapping is used when
 * binding and when handling clicks. Each BannerViewHolder picks a banner image by orientation and
 * screen size, and loads a title icon that falls back to the text title. It also builds one info
 * line from genres, year, age limit and countries. Both paths check that the list is non-empty
 * first, because the modulo would otherwise divide by zero.
 */
package uz.i_tv.player.ui.home

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import base.BaseAdapter
import ui.list.BaseViewHolder
import coil.load
import coil.request.Disposable
import app.ui.binding.MovieInfoBinding
import uz.i_tv.core.utils.extensions.show
import uz.i_tv.core.utils.extensions.hide as hideView
import uz.i_tv.core.model.BannerDataModel
import uz.i_tv.player.R
import ui.list.inflate

class BannerAdapter : BaseAdapter<BannerDataModel>() {

    // The view type is the layout resource to inflate
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createViewHolder(parent.inflate(viewType), viewType).also { holder ->
            holder.itemView.setOnClickListener {
                // Guards the modulo below: with an empty list, size 0 would make % throw.
                if (currentList.size > 0) {
                    // The position is read when the click happens, so a recycled holder reports
                    // its current item; e.g. with 5 items, position 12 gives 12 % 5 = 2, the third
                    // item.
                    onItemClickListener?.invoke(getItem(holder.absoluteAdapterPosition % currentList.size))
                }
            }
        }

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder = BannerViewHolder(
        MovieInfoBinding.bind(view)
    )

    // Endless carousel: positions wrap around the real list
    override fun getItemCount(): Int = Int.MAX_VALUE

    /**
     * Every position shares one view type, and that value is the layout id onCreateViewHolder
     * inflates.
     */
    override fun getItemViewType(pos: Int): Int = R.layout.item_banner

    /**
     * Caps the count at 10, for example 3 items gives 3 and 25 items gives 10, unlike
     * getItemCount, which is effectively unbounded.
     */
    fun getVisibleItemCount(): Int {
        return if (currentList.size <= 10) {
            currentList.size
        } else 10
    }

    inner class BannerViewHolder(private val binding: MovieInfoBinding) : BaseViewHolder(binding.root) {
        /**
         * Keeps the pending title-icon load so a rebind can cancel it; otherwise a slow request
         * for the previous item could finish after recycling and show the wrong icon.
         */
        private var titleImageRequest: Disposable? = null

        override fun bind() {
            if (currentList.isNotEmpty()) {
                // getItem may return null, in which case nothing is rebound and the views keep
                // their old content.
                getItem(absoluteAdapterPosition % currentList.size)?.let { item ->
                    when (binding.root.context.resources.configuration.orientation) {
                        Configuration.ORIENTATION_PORTRAIT -> {
                            // Medium banner only when the screenLayout size bits equal
                            // SCREENLAYOUT_SIZE_LARGE; any other size falls back to the small one.
                            if ((binding.root.context.resources.configuration.screenLayout and
                                        Configuration.SCREENLAYOUT_SIZE_MASK) ==
                                Configuration.SCREENLAYOUT_SIZE_LARGE
                            ) {
                                binding.image.load((item.files?.mediumBanner))
                            } else {
                                binding.image.load((item.files?.smallBanner))
                            }
                        }

                        Configuration.ORIENTATION_LANDSCAPE -> {
                            binding.image.load((item.files?.largeBanner))
                        }

                        else -> {
                            binding.image.load((item.files?.smallBanner))
                        }
                    }
                    // Cancels the earlier icon request before starting one for this item.
                    titleImageRequest?.dispose()
                    titleImageRequest = binding.movieNameImage.load(item.details?.files?.iconUrl) {
                        // With a custom target, the drawable is set and visibility is swapped only
                        // here: success shows the icon and hides the text title, and error does
                        // the reverse.
                        target(
                            onError = {
                                binding.movieNameImage.hideView()
                                binding.movieName.show()
                            },
                            onSuccess = { result ->
                                binding.movieNameImage.setImageDrawable(result)
                                binding.movieNameImage.show()
                                binding.movieName.hideView()
                            }
                        )
                    }
                    binding.movieName.text = item.details?.movieTitle
                    // Every part is appended with a trailing ", ", e.g. genres Drama and Comedy,
                    // year 2020 and age 16 give "Drama, Comedy, 2020, 16+, " before trimming; a
                    // null genre or country name adds an empty entry.
                    var movieInfo = ""
                    if (!item.details?.genres.isNullOrEmpty()) {
                        item.details?.genres?.forEach { genre ->
                            movieInfo += "${genre?.genreName ?: ""}, "
                        }
                    }
                    item.details?.year?.let {
                        movieInfo += "${item.details?.year}, "
                    }
                    item.details?.params?.ageLimit?.let {
                        movieInfo += "${item.details?.params?.ageLimit}+, "
                    }
                    if (!item.details?.countries.isNullOrEmpty()) {
                        item.details?.countries?.forEach() { country ->
                            movieInfo += "${country?.countryName ?: ""}, "
                        }
                    }
                    // Only one trailing ", " is removed; if no part was added, the text stays
                    // empty.
                    movieInfo = movieInfo.removeSuffix(", ")
                    binding.movieInformation.text = movieInfo
                }
            }
        }
    }
}

/*
 * A paging adapter renders watch-history rows for key-driven navigation. Each bound row loads its
 * image with Coil and fills its title, subtitle and watched date. It then picks one of three
 * progress states from the last position and the duration. A focused row is scaled up and its
 * position is reported to the adapter's navigation listener, and a long press hands the bound item
 * to whatever listener setLongClickListener stored.
 */
package uz.i_tv.player_tv.ui.page_library

import android.view.View
import coil.Coil
import coil.request.ImageRequest
import databinding.HistoryItemBinding
import ui.list.BaseViewHolder
import ui.list.KeyNavPagingAdapter
import app.settings.AppUtils
import utils.ViewUtils
import uz.i_tv.core_tv.model.content.HistoryDataModel
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.StringRes

class HistoryPagingAdapter : KeyNavPagingAdapter<HistoryDataModel>() {

    private var longClickListener: ((HistoryDataModel) -> Unit)? = null

    fun setLongClickListener(listener: (HistoryDataModel) -> Unit) {
        longClickListener = listener
    }

    /**
     * Every position uses the same layout, which createViewHolder binds as a HistoryItemBinding.
     */
    override fun getItemViewType(position: Int): Int {
        return LayoutIds.history_item
    }

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder {
        return VH(HistoryItemBinding.bind(view))
    }

    inner class VH(private val binding: HistoryItemBinding) :
        BaseViewHolder(binding.root) {

        init {
            // Apply focus listeners and key handling
            itemView.apply {
                // The lambda reads the holder's adapter position each time a key arrives, so it
                // stays correct after the holder is rebound to another row.
                setOnKeyListener(
                    PagingDpadKeyListener { absoluteAdapterPosition }
                )
                setOnFocusChangeListener { view, hasFocus ->
                    onFocusChange(this@VH, this@HistoryPagingAdapter, view, hasFocus)
                }
            }
        }

        private fun onFocusChange(
            holder: VH,
            adapter: HistoryPagingAdapter,
            view: View,
            hasFocus: Boolean,
        ) {
            if (hasFocus) {
                // Gaining focus grows the row to 105% over 250 ms and reports it to the navigation
                // listener, if one is set. Losing focus shrinks it back to normal size.
                ViewUtils.animateScale(holder.itemView, 1.0f, 1.05f, 250L)
                adapter.getNavigationListener()?.onItemFocused(holder.itemView, holder.absoluteAdapterPosition)
            } else {
                ViewUtils.animateScale(holder.itemView, 1.05f, 1.0f, 250L)
            }
        }

        override fun bind() {
            // If there is no item at this position, binding stops here and the recycled views keep
            // whatever they showed before.
            val itemData: HistoryDataModel = getItem(absoluteAdapterPosition) ?: return

            val imageUrl = itemData.files?.imageUrl
            val imageView = binding.image
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(imageUrl)
                .target(imageView).build()
            imageLoader.enqueue(request)

            binding.titleText.text = itemData.details?.movieTitle

            // For a TV show the subtitle is the formatted season and episode, followed by " - "
            // and the episode title when that title is non-empty. Any other item shows its
            // original title, or an empty string.
            binding.subtitleText.text = run {
                var text = ""
                val isTvShow = itemData.details?.params?.isTvShow == true
                if (isTvShow) {
                    text += itemView.context.getString(
                        StringRes.season_episode_format,
                        itemData.seasonId.toString(),
                        itemData.episodeNumber.toString(),
                    )
                    if (itemData.episodeTitle.orEmpty().isNotEmpty()) {
                        text += " - ${itemData.episodeTitle}"
                    }
                } else {
                    text += itemData.details?.movieTitleOriginal.orEmpty()
                }
                text
            }

            binding.dateText.text = run {
                // A missing watchedAt sets the date text to null, so it shows blank.
                val dateTimeRaw = itemData.watchedAt ?: return@run null
                AppUtils.formatDateTimeLong(dateTimeRaw)
            }

            // A missing position counts as 0 and a missing duration as 1. Example: a lastPos of 4
            // hides the bar and the badge. With a lastPos of 590 and a duration of 600, the ratio
            // is 0.983, above 0.98, so the finished badge shows. With 300 of 600, the bar is drawn
            // half full.
            val lastPos = itemData.lastPosition ?: 0
            val fileDuration = itemData.fileDuration ?: 1
            if (lastPos < 5) {
                // Very beginning: hide progress bar and finished badge
                binding.progressBar.visibility = View.GONE
                binding.finishedIcon.visibility = View.GONE
                binding.finishedLabel.visibility = View.GONE
            } else if (lastPos.toFloat() / fileDuration > 0.98f) {
                // Finished: hide progress bar, show finished badge/icon
                binding.progressBar.visibility = View.GONE
                binding.finishedIcon.visibility = View.VISIBLE
                binding.finishedLabel.visibility = View.VISIBLE
            } else {
                // In-progress: show progress bar, hide finished badge/icon
                binding.progressBar.max = 1000 * fileDuration
                binding.progressBar.progress = 1000 * lastPos
                binding.progressBar.visibility = View.VISIBLE
                binding.finishedIcon.visibility = View.GONE
                binding.finishedLabel.visibility = View.GONE
            }

            // The listener is reset on every bind, so it captures the item currently bound.
            // Returning true consumes the long press.
            itemView.setOnLongClickListener { view ->
                longClickListener?.invoke(itemData)
                true
            }
        }
    }
}

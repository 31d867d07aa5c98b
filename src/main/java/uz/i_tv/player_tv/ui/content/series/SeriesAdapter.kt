/*
 * Binds paged episode items to cards showing a thumbnail, title, duration, episode number and
 * watch progress. Each view holder installs a D-pad key listener and a focus listener. Gaining
 * focus scales the card up and reports it to navigationListener; a second later the title is
 * selected only if the card is still focused. bind loads the thumbnail through Coil, blurred in
 * spoiler mode. It then shows nothing, a progress bar or watched marks, chosen from lastPosition
 * and fileDuration.
 */
package uz.i_tv.player_tv.ui.content.series

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.view.View
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import coil.target.Target
import coil.transform.BlurTransformation
import databinding.SeriesItemBinding
import ui.list.BaseViewHolder
import ui.list.KeyNavPagingAdapter
import app.settings.AppPreferences
import utils.ViewUtils
import uz.i_tv.core_tv.model.pieces.series.SeriesDataModel
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.StringRes

class SeriesAdapter : KeyNavPagingAdapter<SeriesDataModel>() {
    /**
     * Builds H:MM:SS and drops the hour part when it is zero; minutes and seconds are padded to
     * two digits, hours are not. For example, 3725 gives 1:02:05 and 65 gives 01:05.
     */
    private fun formatDuration(totalSeconds: Int): String {
        val hours = totalSeconds / 3600
        var res = ""

        if (hours != 0) res += "$hours:"

        val minutes = (totalSeconds % 3600) / 60
        if (minutes < 10) {
            res += "0"
        }
        res += "$minutes:"

        val seconds = totalSeconds % 60
        if (seconds < 10) {
            res += "0"
        }
        res += "$seconds"

        return res
    }

    /**
     * Set on each createViewHolder call and read in bind for the spoiler setting.
     */
    private lateinit var sharedPerf: AppPreferences
    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder {
        sharedPerf = AppPreferences(view.context)
        val binding = SeriesItemBinding.bind(view)
        return VH(binding)
    }

    override fun getItemViewType(position: Int): Int {
        return LayoutIds.SERIES_ITEM
    }

    inner class VH(var binding: SeriesItemBinding) : BaseViewHolder(binding.root) {
        private var imageRequest: Disposable? = null

        init {
            // The lambda reads the position when a key arrives, so it follows the holder after
            // rebinding.
            itemView.setOnKeyListener(PagingDpadKeyListener { absoluteAdapterPosition })
            itemView.setOnFocusChangeListener { _, b -> onFocusChanged(b) }
        }

        private fun onFocusChanged(b: Boolean) {
            if (b) {
                ViewUtils.animateScale(itemView, 1f, 1.05f, 250)
                navigationListener?.onItemFocused(itemView, absoluteAdapterPosition)
                val handler = Handler()
                // The delayed check rereads focus, so a card passed over within a second never
                // gets its title selected.
                handler.postDelayed({ updateSelection() }, 1000)
            } else {
                binding.episodeTitle.isSelected = b
                ViewUtils.animateScale(itemView, 1.05f, 1f, 250)
            }
        }

        private fun updateSelection() {
            val b = itemView.isFocused
            binding.episodeTitle.isSelected = b
        }

        override fun bind() {
            val item = getItem(absoluteAdapterPosition) ?: return
            val imageURl = item.files?.imageUrl
            val imageView = binding.image

            val imageLoader = Coil.imageLoader(imageView.context)
            val builder = ImageRequest.Builder(imageView.context).data(imageURl).target(imageView)
            // Blur the preview of episodes watched less than 75% when the preference is on
            if (sharedPerf.spoilerMode && ((item.lastPosition ?: 0).toFloat() < (item.fileDuration ?: 1) * 0.75f) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // With fileDuration 600, blur applies while lastPosition is below 450; a missing
                // lastPosition counts as 0 and a missing duration as 1.
                builder.transformations(BlurTransformation(binding.root.context, 12f, 10f))
            }
            // This target replaces the imageView target set above and puts the loaded drawable on
            // binding.image.
            builder.target(object : Target {
                override fun onSuccess(result: Drawable) {
                    super.onSuccess(result)
                    binding.image.setImageDrawable(result)
                }
            })
            // Cancelling the earlier request keeps a recycled holder from showing a previous
            // item's image.
            imageRequest?.dispose()
            imageRequest = imageLoader.enqueue(builder.build())

            binding.episodeTitle.text = item.episodeTitle
            binding.duration.text = item.fileDuration?.let { formatDuration(it) }
            binding.episodeNumber.text = itemView.context.getString(StringRes.EPISODE, item.episodeNumber.toString())
            val lastPosition = item.lastPosition ?: 0
            // A missing duration becomes 1, so the ratio below still has a divisor.
            val duration = item.fileDuration ?: 1

            // Hidden when barely started, "watched" marks when almost finished, progress otherwise
            if (lastPosition < 5) {
                binding.progressBar.visibility = View.GONE
                binding.watchedBadge.visibility = View.GONE
                binding.watchedOverlay.visibility = View.GONE
            } else {
                // For example, 590 of 600 seconds gives about 0.983, above 0.98, so the watched
                // marks show; 300 of 600 gives 0.5 and shows the bar.
                val watchedRatio = lastPosition.toFloat() / duration
                if (watchedRatio > 0.98f) {
                    binding.progressBar.visibility = View.GONE
                    binding.watchedBadge.visibility = View.VISIBLE
                    binding.watchedOverlay.visibility = View.VISIBLE
                } else {
                    // Max and progress are scaled by the same factor, so the bar shows
                    // lastPosition divided by duration.
                    binding.progressBar.max = duration * 1000
                    binding.progressBar.progress = lastPosition * 1000
                    binding.progressBar.visibility = View.VISIBLE
                    binding.watchedBadge.visibility = View.GONE
                    binding.watchedOverlay.visibility = View.GONE
                }
            }
        }
    }
}

/*
 * RecyclerView adapter that draws one card per episode of a serial: a preview image, the episode
 * label, the duration, the title with its publish date, and a watch-progress state taken from the
 * saved position. Each view holder reads the player preferences, which onCreateViewHolder assigns,
 * to choose how the preview image is loaded. setSelectedPosition moves a single isSelected flag
 * between items and asks both affected rows to rebind. Clicks on a row's menu icon go to the
 * listener set through setOnItemMenuClickListener.
 */
package uz.i_tv.player.player.serials

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import base.BaseRecyclerAdapter
import ui.list.BaseViewHolder
import coil.load
import coil.target.Target
import coil.request.Disposable
import transform.CornerTransformation
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import uz.i_tv.core.model.pieces.series.SeriesDataModel
import uz.i_tv.core.utils.AppUtils.formatDuration
import uz.i_tv.core.utils.PlayerPreferences
import uz.i_tv.player.R
import app.ui.binding.ItemMovieCardBinding

class SeriesAdapter : BaseRecyclerAdapter<SeriesDataModel>() {

    private var onItemMenuClick: ((View, SeriesDataModel) -> Unit)? = null

    /**
     * Index of the item whose isSelected flag was last set here. NO_POSITION means none has been
     * chosen yet.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(view: View, viewType: Int): BaseViewHolder {
        sharedPerf = PlayerPreferences(view.context)
        return SeriesViewHolder(ItemMovieCardBinding.bind(view))
    }

    override fun getItemViewType(position: Int): Int = R.layout.item_series_player

    @SuppressLint("SetTextI18n")
    inner class SeriesViewHolder(val binding: ItemMovieCardBinding) : BaseViewHolder(binding.root) {
        private var imageRequest: Disposable? = null
        override fun bind() {
            // If no item exists at this position, the row is left unchanged.
            val itemData = getItem(absoluteAdapterPosition) ?: return

            binding.selectedView.isVisible = itemData.isSelected
            binding.menuIcon.setOnClickListener { onItemMenuClick?.invoke(binding.menuIcon, itemData) }

            // A recycled holder may still be loading its previous item's image. Disposing that
            // request stops the old result from landing on this row.
            imageRequest?.dispose()
            // A missing lastPosition counts as 0 and a missing fileDuration as 1. With spoiler
            // mode on, position 60 in a file of 100 gives 60 < 75, so the first branch applies;
            // position 80 takes the else branch.
            imageRequest = binding.imageView.load(itemData.files?.imageUrl){
                // Blur the preview while the flag is on and the saved position is below 75% of the duration
                if (sharedPerf.isSpoilerMode() && ((itemData.lastPosition ?: 0).toFloat() < ((itemData.fileDuration ?: 1) * 0.75F))) {
                    // The transformation is added only on API 18 (JELLY_BEAN_MR2) and above. On
                    // older devices this branch loads the image unchanged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) transformations(CornerTransformation(binding.root.context, 12F, 10F))
                    // Both branches install a Target that puts the loaded drawable into the image
                    // view.
                    target(object : Target {
                        override fun onSuccess(result: Drawable) {
                            super.onSuccess(result)
                            binding.imageView.setImageDrawable(result)
                        }
                    })
                } else {
                    target(object : Target {
                        override fun onSuccess(result: Drawable) {
                            super.onSuccess(result)
                            binding.imageView.setImageDrawable(result)
                        }
                    })
                }
            }

            binding.movieNameText.text =itemView.context.getString(R.string.label_episode,itemData.episodeNumber.toString())

            // The duration is multiplied by 1000 before formatting, the same scale used for the
            // progress bar below. A missing value is shown as zero.
            binding.durationText.text = ((itemData.fileDuration ?: 0) * 1000L).formatDuration()

            val duration = itemData.lastPosition ?: 0
            // Defaults to 1, so the ratio below never divides by zero.
            val fileDuration = itemData.fileDuration ?: 1
            var desc = ""
            if (!itemData.episodeTitle.isNullOrEmpty()) desc += "${itemData.episodeTitle}\n"
            // publishTime is in seconds, since both formatters multiply it by 1000 before building
            // the Date.
            val date: String? = itemData.publishTime?.let { formatShortDate(it) }
            desc += when (date) {
                // Day strings are compared in the default time zone. A timestamp on today's
                // calendar day is labelled today, one on the day before (now minus 86,400 seconds)
                // is labelled yesterday, and any other date gets the full month-name form.
                formatShortDate(System.currentTimeMillis() / 1000) -> itemView.context?.getString(R.string.tooday)
                formatShortDate(System.currentTimeMillis() / 1000 - (24 * 60 * 60)) -> itemView.context?.getString(R.string.yesterday)
                else -> itemData.publishTime?.let { formatFullDate(it) }
            }
            binding.descText.text = desc
            // Not started yet, almost finished, or in progress
            if (duration < 5){
                binding.progressBar.hide()
                binding.viewCompletedView.hide()
                binding.textViewed.hide()
                binding.durationText.show()
            }else if (duration/fileDuration.toFloat()>0.98F){
                binding.progressBar.hide()
                binding.viewCompletedView.show()
                binding.textViewed.show()
                binding.durationText.hide()
            }else{
                // Both values are scaled by 1000. For example, 60 of 100 gives max 100000 and
                // progress 60000, a bar at 60%.
                binding.progressBar.max = fileDuration*1000
                binding.progressBar.progress = duration*1000
                binding.progressBar.show()
                binding.viewCompletedView.hide()
                binding.textViewed.hide()
                binding.durationText.show()
            }
            // The menu icon appears only once a playback position above zero has been saved.
            binding.menuIcon.isVisible = (itemData.lastPosition?:0)>0
        }
    }

    /**
     * Set from the view's context in onCreateViewHolder and read by every holder's bind.
     */
    private lateinit var sharedPerf: PlayerPreferences

    @SuppressLint("SimpleDateFormat")
    fun formatFullDate(timestamp: Long): String {
        val sdf = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
        sdf.timeZone = TimeZone.getDefault()
        val date = sdf.format(Date(timestamp * 1000))
        // Capitalises the first letter, because some locales format month names in lowercase.
        return date.replaceFirstChar { it.uppercaseChar() }
    }

    @SuppressLint("SimpleDateFormat")
    fun formatShortDate(timestamp: Long): String {
        val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        sdf.timeZone = TimeZone.getDefault()
        return sdf.format(Date(timestamp * 1000))
    }

    fun setSelectedPosition(position: Int) {
        // The previous item is cleared and redrawn first, so calls to this method leave the flag
        // on one item at most.
        if (this.selectedPosition != RecyclerView.NO_POSITION) {
            peek(selectedPosition)?.isSelected = false
            notifyItemChanged(selectedPosition)
        }
        selectedPosition = position
        // If no item is found at the position, no flag is set, but the row is still notified.
        peek(selectedPosition)?.isSelected = true
        notifyItemChanged(selectedPosition)
    }

    fun setOnItemMenuClickListener(listener: (View, SeriesDataModel) -> Unit) {
        onItemMenuClick = listener
    }

}

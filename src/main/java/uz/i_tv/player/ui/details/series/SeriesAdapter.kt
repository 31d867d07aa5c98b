/*
 * Binds the episode rows of a series list, each row showing a cover image, an episode label, a
 * watch-progress state and a download state. The owner registers click callbacks through the three
 * setters. Each created row holder reads the shared preferences field and the adapter's current
 * item in bind. Every bind sets visibility for all progress and download views, so recycled rows
 * do not keep state from an earlier item.
 */
package uz.i_tv.player.ui.details.series

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import base.BaseRecyclerAdapter
import ui.list.BaseViewHolder
import coil.Coil
import databinding.DownloadItemBinding
import date.DateUtils
import utils.ViewUtils.hide
import extensions.setTextColorRes
import utils.ViewUtils.show
import math.ProgressMath
import coil.request.ImageRequest
import coil.target.Target
import transform.CornerTransformation
import uz.i_tv.core.download.ByteCountFormatter
import uz.i_tv.core.model.pieces.series.SeriesDataModel
import uz.i_tv.core.utils.AppUtils
import uz.i_tv.core.utils.PlayerPreferences
import uz.i_tv.player.R

class SeriesAdapter : BaseRecyclerAdapter<SeriesDataModel>() {
    /**
     * Null until the matching setter is called; until then a tap on that button does nothing.
     */
    private var menuListener: ((View, SeriesDataModel) -> Unit)? = null
    private var pauseListener: ((View, SeriesDataModel) -> Unit)? = null
    private var playListener: ((View, SeriesDataModel) -> Unit)? = null
    /**
     * Assigned in onCreateViewHolder, so bind relies on at least one holder having been created
     * before it runs.
     */
    private lateinit var prefs: PlayerPreferences
    inner class ItemViewHolder(val binding: DownloadItemBinding) :
        BaseViewHolder(binding.root) {

        override fun bind() {
            // If no item exists at this position, bind returns before touching any view, leaving
            // the row's earlier contents in place.
            val data = getItem(absoluteAdapterPosition)?:return
            // Each click lambda captures the item from this bind, so a tap reports the item shown
            // at the last bind.
            binding.menu.setOnClickListener {
                menuListener?.invoke(binding.menu, data)
            }
            binding.playDownload.setOnClickListener {
                playListener?.invoke(binding.playDownload, data)
            }
            binding.pauseDownload.setOnClickListener {
                pauseListener?.invoke(binding.pauseDownload, data)
            }

            val imageView = binding.image
            val imageUrl = data.files?.imageUrl
            val imageLoader = Coil.imageLoader(imageView.context)
            // The target set here is replaced by the custom Target chosen below, so the builder's
            // final target is always one of those objects.
            val builder = ImageRequest
                .Builder(imageView.context)
                .data(imageUrl)
                .target(imageView)
            // Spoiler handling applies only when spoiler mode is on and lastPosition is below 75%
            // of fileDuration. For example, fileDuration 1200 gives a threshold of 900.
            if (prefs.isSpoilerMode() && ((data.lastPosition?:0).toFloat()< (data.fileDuration?:1)*0.75f)){
                // Rounded corners are added only on this API level or higher; below it the request
                // is the same as in the else branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    builder.transformations(CornerTransformation(binding.root.context, 12F, 10F))
                }
                builder.target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        super.onSuccess(result)
                        binding.image.setImageDrawable(result)
                    }

                    // The placeholder drawable passed by the loader is ignored, and the app's own
                    // placeholder is shown while loading and again on error.
                    override fun onStart(placeholder: Drawable?) {
                        super.onStart(placeholder)
                        binding.image.setImageResource(R.drawable.image_placeholder)
                    }

                    override fun onError(error: Drawable?) {
                        super.onError(error)
                        binding.image.setImageResource(R.drawable.image_placeholder)
                    }
                })
            }else{
                builder.target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        super.onSuccess(result)
                        binding.image.setImageDrawable(result)
                    }

                    override fun onStart(placeholder: Drawable?) {
                        super.onStart(placeholder)
                        binding.image.setImageResource(R.drawable.image_placeholder)
                    }

                    override fun onError(error: Drawable?) {
                        super.onError(error)
                        binding.image.setImageResource(R.drawable.image_placeholder)
                    }
                })
            }
            imageLoader.enqueue(builder.build())

            binding.movieNameText.text = itemView.context.getString(R.string.label_episode,data.episodeNumber.toString())
            // The stored duration is multiplied by 1000 as a Long before formatting, and a null
            // duration is shown as 0.
            binding.duration.text = with(AppUtils) { ((data.fileDuration?:0)* 1000L).formatDuration() }

            val lastPosition = data.lastPosition?:0
            // A null duration becomes 1 here, so the ratio below never divides by zero for missing
            // data. An explicit 0 still gives a float Infinity for any lastPosition of 5 or more,
            // which counts as completed.
            val fileDuration = data.fileDuration?:1
            // The title, when present, is followed by a newline so the date label goes on its own
            // line.
            var txt = if (data.episodeTitle.isNullOrEmpty()) "" else "${data.episodeTitle}\n"

            val publishTime = data.publishTime
            val formattedTime = if (publishTime != null) {
                DateUtils.formatDate(publishTime)
            } else {
                null
            }

            val currentDateString = formattedTime
            // Today and yesterday are built from the current time in seconds, matching the unit
            // passed for publishTime. Yesterday is taken as exactly 86400 seconds earlier.
            val todayDateString = DateUtils.formatDate(System.currentTimeMillis() / 1000)
            val yesterdayDateString = DateUtils.formatDate(System.currentTimeMillis() / 1000 - 60 * 60 * 24)

            // Labels match only when formatDate gives the same string for both times. A null
            // publishTime matches neither label, and the else branch then adds an empty string.
            txt += when (currentDateString) {
                todayDateString -> {
                    "${itemView.context?.getString(R.string.tooday)}"
                }
                yesterdayDateString -> {
                    "${itemView.context?.getString(R.string.yesterday)}"
                }
                else ->{
                    data.publishTime?.let { DateUtils.formatDateLong(it) } ?: ""
                }
            }
            binding.descText.text = txt
            // Positions 0 to 4 count as unwatched, and the progress bar and watched marker are
            // hidden.
            if (lastPosition< 5){//not viewed
                hide(binding.progress)
                hide(binding.viewCompleted)
                hide(binding.textViewed)
                show(binding.duration)
            }else{
                // For example, 1180 of 1200 gives about 0.983, so the episode is shown as watched
                // and the duration is hidden.
                if (lastPosition.toFloat()/fileDuration> 0.98f){//completed viewed 98% positioned
                    hide(binding.progress)
                    show(binding.viewCompleted)
                    show(binding.textViewed)
                    hide(binding.duration)
                }else{
                    // Both values are scaled by 1000 to keep the bar's integer range fine-grained.
                    // For example, 600 of 1200 gives max 1200000 and progress 600000, a half-full
                    // bar.
                    binding.progress.max = fileDuration*1000
                    binding.progress.progress = lastPosition*1000
                    show(binding.progress)
                    hide(binding.viewCompleted)
                    hide(binding.textViewed)
                    show(binding.duration)
                }
            }
            // The menu shows for any position above 0, including the 1 to 4 range that is still
            // drawn as unwatched.
            binding.menu.visibility = if ((data.lastPosition?:0)>0) View.VISIBLE else View.GONE
            // The pause button shows for codes 0 and 2 and the play button only for code 1. The
            // tint is hidden only for code 3 and for unknown codes.
            when(data.downloadState){
                2->{ // DOWNLOADING
                    show(binding.downloadProgress)
                    show(binding.pauseDownload)
                    hide(binding.playDownload)
                    hide(binding.statusDownload)
                    show(binding.tint)
                    // A null percent is shown as 0. ProgressMath turns the float percent into the
                    // bar's integer progress.
                    binding.downloadProgress.progress = ProgressMath.toProgress(data.downloadedPercent?:0f)
                    // The percent is formatted to one decimal place with the default locale, so
                    // 42.37 becomes "42.4%" and may use a comma separator. The downloaded byte
                    // count is formatted by ByteCountFormatter, and the total size is passed as it
                    // is stored.
                    binding.downloadDesc.text = itemView.context.resources.getString(R.string.label_download_percent_size,"${String.format("%.1f",data.downloadedPercent?:0f)}%",data.downloadedBytes?.let { ByteCountFormatter.format(it) },data.downloadSize)

                    binding.downloadDesc.setTextColorRes(
                        R.color.greenItv
                    )
                }
                0->{ // queued
                    show(binding.downloadProgress)
                    show(binding.pauseDownload)
                    hide(binding.playDownload)
                    hide(binding.statusDownload)
                    show(binding.tint)
                    binding.downloadProgress.progress = ProgressMath.toProgress(data.downloadedPercent?:0f)
                    binding.downloadDesc.text = itemView.context.resources.getString(R.string.exo_download_queued)
                    binding.downloadDesc.setTextColorRes(
                        R.color.grey_epg_items
                    )
                }
                1 ->{ // download stopped
                    show(binding.downloadProgress)
                    hide(binding.pauseDownload)
                    show(binding.playDownload)
                    hide(binding.statusDownload)
                    show(binding.tint)
                    binding.downloadProgress.progress = ProgressMath.toProgress(data.downloadedPercent?:0f)
                    binding.downloadDesc.text = itemView.context.resources.getString(R.string.label_download_percent_size,"${String.format("%.1f",data.downloadedPercent?:0f)}%",data.downloadedBytes?.let {
                        ByteCountFormatter.format(
                            it
                        )
                    },data.downloadSize)
                    binding.downloadDesc.setTextColorRes(
                        R.color.greenItv
                    )
                }
                // The progress value is not updated here because the bar is hidden.
                3 ->{ // download completed
                    hide(binding.downloadProgress)
                    hide(binding.pauseDownload)
                    hide(binding.playDownload)
                    show(binding.statusDownload)
                    hide(binding.tint)
                    binding.downloadDesc.text = itemView.context.resources.getString(R.string.exo_download_completed)
                    binding.downloadDesc.setTextColorRes(
                        R.color.orange100
                    )
                }
                5 ->{ // removing
                    show(binding.downloadProgress)
                    hide(binding.pauseDownload)
                    hide(binding.playDownload)
                    hide(binding.statusDownload)
                    show(binding.tint)
                    binding.downloadProgress.progress = ProgressMath.toProgress(data.downloadedPercent?:0f)
                    binding.downloadDesc.text = itemView.context.resources.getString(R.string.exo_download_removing)
                    binding.downloadDesc.setTextColorRes(
                        R.color.red
                    )
                }
                4 ->{ // failed
                    show(binding.downloadProgress)
                    hide(binding.pauseDownload)
                    hide(binding.playDownload)
                    hide(binding.statusDownload)
                    show(binding.tint)
                    binding.downloadProgress.progress = ProgressMath.toProgress(data.downloadedPercent?:0f)
                    binding.downloadDesc.text = itemView.context.resources.getString(R.string.exo_download_failed)
                    binding.downloadDesc.setTextColorRes(
                        R.color.red
                    )
                }
                else ->{ // default
                    // An unknown or null state hides every download control and clears the
                    // description text.
                    hide(binding.downloadProgress)
                    hide(binding.pauseDownload)
                    hide(binding.playDownload)
                    hide(binding.statusDownload)
                    hide(binding.tint)
                    binding.downloadDesc.text = ""
                }
            }
        }
    }

    /**
     * The same layout resource is returned for every position, so all rows share one view type.
     */
    override fun getItemViewType(position: Int) = R.layout.item_series


    override fun onCreateViewHolder(v: View, type: Int): BaseViewHolder {
        // Each new holder replaces prefs with a fresh instance built from that view's context.
        prefs = PlayerPreferences(v.context)
        val binding = DownloadItemBinding.bind(v)
        return ItemViewHolder(binding)
    }

    /**
     * Each setter replaces any earlier listener of its kind, so only one callback is active per
     * button type.
     */
    fun setMenuListener(listener: (View, SeriesDataModel) -> Unit) {
        menuListener = listener
    }
    fun setPauseListener(listener: (View, SeriesDataModel) -> Unit) {
        pauseListener = listener
    }
    fun setPlayListener(listener: (View, SeriesDataModel) -> Unit) {
        playListener = listener
    }
}

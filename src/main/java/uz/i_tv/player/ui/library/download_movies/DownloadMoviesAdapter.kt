/*
 * Shows ExoPlayer downloads as a RecyclerView list, with each row's progress bar, buttons, status
 * text and colour chosen from the download's state. The row's titles and duration come from a
 * VideoDownloadData JSON stored in the request id. Completed downloads also show how long they
 * stay available, computed from the "e" query parameter of the request URI. Taps on the row, the
 * menu, the play button and the pause button go through the shared DownloadTracker to open the
 * offline player, remove, resume or pause the download. DownloadDiffCallback matches rows by
 * request and never treats contents as equal, so each submitted list rebinds every row.
 */
package uz.i_tv.player.ui.library.download_movies

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.offline.Download
import com.google.gson.Gson
import app.ui.binding.DownloadItemBinding
import com.google.android.exoplayer2.util.Util
import uz.i_tv.core.utils.extensions.hide as hideView
import extensions.setTextColorRes
import uz.i_tv.core.utils.extensions.show as showView
import math.ProgressMath
import uz.i_tv.core.download.ByteCountFormatter
import uz.i_tv.core.download.DownloadManagerHolder
import uz.i_tv.core.download.DownloadTracker
import uz.i_tv.core.model.download.VideoDownloadData
import uz.i_tv.core.utils.AppUtils
import uz.i_tv.core.utils.cascade.CascadePopupMenu
import uz.i_tv.core.utils.cascade.defaultStyler
import uz.i_tv.player.R
import uz.i_tv.player.player.players.OfflinePlayerActivity

class DownloadMoviesAdapter :
    ListAdapter<Download, DownloadMoviesAdapter.DownloadViewHolder>(DownloadDiffCallback) {

    /**
     * Holds one row's binding and fills it from a Download; it is inner only to reach adapter
     * members, and all state lives in the views.
     */
    inner class DownloadViewHolder(val binding: DownloadItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Builds the availability label for completed downloads from the "e" query parameter, read
         * as epoch seconds; a missing parameter counts as 0. A non-numeric value makes toLong
         * throw, and the catch returns an empty label.
         */
        private fun formatRemainingTime(download: Download): String {
            val uri = download.request.uri
            val expiresStr = uri.getQueryParameter("e") ?: "0"

            val now = System.currentTimeMillis()
            return try {
                // A download stays available for seven days after the time in the "e" parameter
                val expiresAt = expiresStr.toLong() * 1000L + 604800000L
                // Once the expiry has passed, remaining is held at zero, so the hours-only label
                // shows zero hours.
                val remaining = (expiresAt - now).coerceAtLeast(0L)
                // For example, 90,000,000 ms remaining gives 90,000 s, so 25 total hours become
                // hours = 1 and days = 1.
                val seconds = (remaining / 1000) % 60
                val minutes = (remaining / 1000 / 60) % 60
                val hours = (remaining / 1000 / 60 / 60) % 24
                val days = remaining / 1000 / 60 / 60 / 24
                // With at least one day left the label shows days and hours; otherwise it shows
                // only hours, so under one hour reads as zero hours.
                if (days > 0)
                {
                    "${itemView.context.getString(
                        uz.i_tv.player.R.string.label_available_time_days_hours,
                        days.toString(),
                        hours.toString()
                    )}"
                }else{
                    "${itemView.context.getString(
                        uz.i_tv.player.R.string.label_available_time_hours,
                        hours.toString()
                    )}"
                }

            } catch (e: Exception) {
                ""
            }
        }

        /**
         * Sets the state-specific views first, then the title and duration texts from the JSON in
         * request.id. Every state branch sets the visibility of all four status views, so a
         * recycled row never keeps controls from its previous download.
         */
        fun bind(download: Download) {
            when (download.state) {
                // A queued download shows pause, which lets the user stop it before it starts.
                Download.STATE_QUEUED -> {
                    binding.downloadProgress.apply {
                        showView()
                        // percentDownloaded is a float percentage, rounded to an integer for the
                        // progress bar.
                        setProgress(ProgressMath.round(download.percentDownloaded))
                    }
                    binding.pauseDownload.showView()
                    binding.playDownload.hideView()
                    binding.statusDownload.hideView()

                    binding.downloadDesc.apply {
                        text =
                            itemView.context.resources.getString(uz.i_tv.player.R.string.exo_download_queued)
                        setTextColorRes(R.color.grey_epg_items)
                    }
                }

                // A stopped download offers play to resume, and it keeps the partial progress and
                // sizes visible.
                Download.STATE_STOPPED -> {
                    binding.downloadProgress.apply {
                        showView()
                        setProgress(ProgressMath.round(download.percentDownloaded))
                    }
                    binding.pauseDownload.hideView()
                    binding.playDownload.showView()
                    binding.statusDownload.hideView()

                    binding.downloadDesc.apply {
                        text = itemView.context.resources.getString(
                            uz.i_tv.player.R.string.label_download_percent_size,
                            "${"%.1f".format(download.percentDownloaded)}%",
                            ByteCountFormatter.format(download.bytesDownloaded),
                            ByteCountFormatter.format(Util.fromUtf8Bytes(download.request.data).toLong())
                        )
                        setTextColorRes(R.color.greenItv)
                    }
                }

                // This uses the same percent and size label as the stopped state, but shows pause
                // instead of play.
                Download.STATE_DOWNLOADING -> {
                    binding.downloadProgress.apply {
                        showView()
                        setProgress(ProgressMath.round(download.percentDownloaded))
                    }
                    binding.pauseDownload.showView()
                    binding.playDownload.hideView()
                    binding.statusDownload.hideView()

                    binding.downloadDesc.apply {
                        text = itemView.context.resources.getString(
                            uz.i_tv.player.R.string.label_download_percent_size,
                            "${"%.1f".format(download.percentDownloaded)}%",
                            ByteCountFormatter.format(download.bytesDownloaded),
                            ByteCountFormatter.format(Util.fromUtf8Bytes(download.request.data).toLong())
                        )
                        setTextColorRes(R.color.greenItv)
                    }
                }

                // A finished download hides the progress and both controls and shows the status
                // icon, with the availability time as its text.
                Download.STATE_COMPLETED -> {
                    binding.downloadProgress.hideView()
                    binding.pauseDownload.hideView()
                    binding.playDownload.hideView()
                    binding.statusDownload.showView()

                    binding.downloadDesc.apply {
                        text = formatRemainingTime(download)
                        setTextColorRes(R.color.orange100)
                    }
                }

                // A failed download shows neither play nor pause, and its progress bar stays at
                // the last percentage reached.
                Download.STATE_FAILED -> {
                    binding.downloadProgress.apply {
                        showView()
                        setProgress(ProgressMath.round(download.percentDownloaded))
                    }
                    binding.pauseDownload.hideView()
                    binding.playDownload.hideView()
                    binding.statusDownload.hideView()

                    binding.downloadDesc.apply {
                        text =
                            itemView.context.resources.getString(uz.i_tv.player.R.string.exo_download_failed)
                        setTextColorRes(R.color.red)
                    }
                }

                // While removing, the row keeps its progress bar but drops all controls until the
                // tracker drops the download from the list.
                Download.STATE_REMOVING -> {
                    binding.downloadProgress.apply {
                        showView()
                        setProgress(ProgressMath.round(download.percentDownloaded))
                    }
                    binding.pauseDownload.hideView()
                    binding.playDownload.hideView()
                    binding.statusDownload.hideView()

                    binding.downloadDesc.apply {
                        text =
                            itemView.context.resources.getString(uz.i_tv.player.R.string.exo_download_removing)
                        setTextColorRes(R.color.red)
                    }
                }
            }

            try {
                // request.id carries the item's metadata as JSON. If parsing or any later step
                // throws, the texts below keep the values they had before.
                val itemDataModel =  Gson().fromJson(download.request.id, VideoDownloadData::class.java)

                // fileDuration is in seconds and is turned into milliseconds for formatDuration; a
                // null duration shows as zero.
                binding.durationText.text = with(AppUtils) { ((itemDataModel.fileDuration ?: 0).toLong() * 1000).formatDuration() }

                val item = itemDataModel.itemData
                // Precedence: an episode title gives "season, episode, title"; else a non-zero
                // episode number gives "season, episode"; else the original movie title is shown.
                if (!item?.episodeTitle.isNullOrEmpty()) binding.descText.text =
                    itemView.context.resources.getString(
                        uz.i_tv.player.R.string.label_season_episode_title,
                        item?.episodeSeason.toString(),
                        item?.episodeNumber.toString(),
                        item?.episodeTitle
                    )
                else if (item?.episodeNumber != null && item.episodeNumber != 0){ binding.descText.text =
                    itemView.context.resources.getString(
                        uz.i_tv.player.R.string.label_season_episode,
                        item?.episodeSeason.toString(),
                        item?.episodeNumber.toString()
                    )}
                else binding.descText.text = item?.movieTitleOriginal
                binding.movieName.text = item?.movieTitle
            }catch (e: Exception){
                // Do nothing
            }
        }
    }

    /**
     * Matches rows by request identity and reports changed contents on every comparison. The list
     * therefore rebinds every matching row whenever a new snapshot is submitted, which is how
     * progress updates reach the screen.
     */
    object DownloadDiffCallback : DiffUtil.ItemCallback<Download>() {
        override fun areItemsTheSame(oldItem: Download, newItem: Download): Boolean {
            return oldItem.request == newItem.request
        }

        override fun areContentsTheSame(oldItem: Download, newItem: Download): Boolean {
            return false
        }

        /**
         * Packs the new state, percentage and downloaded bytes into a Bundle. The onBindViewHolder
         * overload used here ignores payloads, so the row is rebound fully.
         */
        override fun getChangePayload(oldItem: Download, newItem: Download): Any?{
            val bundle = Bundle()
            bundle.putInt("bundle_state", newItem.state)
            bundle.putFloat("bundle_percentage", newItem.percentDownloaded)
            bundle.putLong("bundle_bytes_downloaded", newItem.bytesDownloaded)
            return bundle
        }
    }

    companion object

    /**
     * Returning true tells the menu that the click was handled.
     */
    private fun deleteDownload(
        tracker: DownloadTracker,
        download: Download,
        item: MenuItem,
    ): Boolean {
        tracker.removeDownload(download.request.uri)
        return true
    }

    /**
     * Cancelling removes the download by its URI in the same way as deleting does; only the menu
     * label and icon differ.
     */
    private fun cancelDownload(
        tracker: DownloadTracker,
        download: Download,
        item: MenuItem,
    ): Boolean {
        tracker.removeDownload(download.request.uri)
        return true
    }

    /**
     * Builds a one-entry popup anchored at the row's menu button. Finished or failed downloads get
     * "delete", and any other state gets "cancel".
     */
    private fun showItemMenu(
        holder: DownloadViewHolder,
        download: Download,
        view: View,
    ) {
        val context = holder.itemView.context
        val anchor = holder.binding.menu
        val popup = CascadePopupMenu(context, anchor, styler = defaultStyler(context))
        val menu = popup.menu
        MenuCompat.setGroupDividerEnabled(menu, true)

        // The tracker is fetched when the menu is built, and the click lambdas capture it along
        // with the Download snapshot from that bind.
        val tracker = DownloadManagerHolder.getTracker(context)
        if (download.state == Download.STATE_COMPLETED || download.state == Download.STATE_FAILED) {
            menu
                .add(context.getString(R.string.delete_from_downloads))
                .setIcon(R.drawable.delete_grey)
                .setOnMenuItemClickListener(
                    { item ->
                        deleteDownload(
                            tracker,
                            download,
                            item,
                        )
                    },
                )
        } else {
            menu
                .add(context.getString(R.string.cancel_download))
                .setIcon(R.drawable.ic_cancel_download)
                .setOnMenuItemClickListener(
                    { item ->
                        cancelDownload(
                            tracker,
                            download,
                            item,
                        )
                    },
                )
        }
        popup.show()
    }

    /**
     * Resume and pause look up the tracker through the clicked view's context, so they work from
     * any row without adapter-held state.
     */
    private fun resumeDownload(
        download: Download,
        view: View,
    ) {
        val tracker = DownloadManagerHolder.getTracker(view.context)
        tracker.resumeDownload(download)
    }

    private fun pauseDownload(
        download: Download,
        view: View,
    ) {
        val tracker = DownloadManagerHolder.getTracker(view.context)
        tracker.pauseDownload(download)
    }

    /**
     * Opens the offline player only for downloads that are completed and above 99 percent; taps on
     * any other row do nothing beyond logging.
     */
    private fun openCompletedDownload(
        it: Download,
        holder: DownloadViewHolder,
        v: View,
    ) {
        val playUri = it.request.data;
        Log.d("DOWNLOADDDD", "${ByteArray::class.java.simpleName} $playUri")

        Log.d("DOWNLOADDDD", "${String::class.java.simpleName} ${it.state} -- ${it.percentDownloaded} -- ${it.bytesDownloaded}")
        if (it.state == Download.STATE_COMPLETED && it.percentDownloaded > 99f) {
            val intent = Intent(holder.itemView.context, OfflinePlayerActivity::class.java)
            // The content URI string is passed in the extra named bundle_bytes_downloaded.
            intent.putExtra("bundle_bytes_downloaded", it.request.uri.toString())
            holder.itemView.context.startActivity(intent)
        }
    }

    /**
     * Listeners are set on every bind and capture the Download at this position. Because
     * DownloadDiffCallback always rebinds, they follow the latest snapshot.
     */
    override fun onBindViewHolder(
        holder: DownloadViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        holder.bind(item)
        holder.itemView.setOnClickListener { v -> openCompletedDownload(item, holder, v) }
        holder.binding.menu.setOnClickListener { v -> showItemMenu(holder, item, v) }
        holder.binding.playDownload.setOnClickListener { v -> resumeDownload(item, v) }
        holder.binding.pauseDownload.setOnClickListener { v -> pauseDownload(item, v) }
    }

    /**
     * The item is inflated with attachToParent false, because RecyclerView attaches the row view
     * itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): DownloadViewHolder =
        DownloadViewHolder(
            DownloadItemBinding.inflate(
                LayoutInflater.from(
                    parent
                        .context,
                ),
                parent,
                false
            )
        )
}

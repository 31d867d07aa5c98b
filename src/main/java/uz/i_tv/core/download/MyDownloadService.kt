/*
 * Runs ExoPlayer downloads as an Android foreground service that uses the shared manager and
 * notification helper from DownloadManagerHolder. When the service asks for its manager, a
 * listener is attached that posts a separate notification whenever a download completes or fails.
 * The title is read from the request id parsed as JSON, with the request's raw data as the
 * fallback. While downloads run, the service shows a progress notification built from the current
 * download list. On API 21 and above, a platform job scheduler lets downloads resume once their
 * requirements are met.
 */
package uz.i_tv.core.download

import android.app.Notification
import android.content.Context
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.gson.Gson
import uz.i_tv.core.R.drawable as Drawables
import uz.i_tv.core.R.string as Strings
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.util.NotificationUtil
import com.google.android.exoplayer2.util.Util
import uz.i_tv.core.model.download.VideoDownloadData

/**
 * The arguments are the foreground notification id, a progress update interval of 1000 ms, the
 * channel id, the channel name resource and 0 for no description resource.
 */
class MyDownloadService : DownloadService(8989, 1000L, "download_channel",
    Strings.downloadChannelName, 0){

    /**
     * Each call adds another listener to the manager from the holder, and every listener it adds
     * posts its own notifications.
     */
    override fun getDownloadManager(): DownloadManager {
        val downloadManager = DownloadManagerHolder.getDownloadManager(this)
        val downloadNotificationHelper = DownloadManagerHolder.getNotificationHelper(this)
        downloadManager.addListener(
            DownloadNotificationListener(this, downloadNotificationHelper, 8990)
        )
        return downloadManager
    }

    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification {
        val notificationHelper = DownloadManagerHolder.getNotificationHelper(this)
        // Has no content intent and no message, and shows progress for the downloads passed in by
        // the service.
        return notificationHelper.buildProgressNotification(this,
            Drawables.downloadIcon, null, null,downloads,
            notMetRequirements)
    }

    override fun getScheduler(): PlatformScheduler? {
        // PlatformScheduler depends on JobScheduler, which exists only from API 21, so older
        // devices get no scheduler and no automatic resume; 8888 is its job id.
        return if (Util.SDK_INT >= 21) PlatformScheduler(this, 8888) else null
    }


    private class DownloadNotificationListener(
        context: Context,
        private val notificationHelper: DownloadNotificationHelper,
        private var notificationCount: Int
    ) : com.google.android.exoplayer2.offline.DownloadManager.Listener {
        /**
         * Keeps the application context so the listener does not hold the service itself.
         */
        private val context: Context = context.applicationContext
        override fun onDownloadChanged(
            downloadManager: com.google.android.exoplayer2.offline.DownloadManager,
            download: Download,
            finalException: Exception?
        ) {
            val notification: Notification = when (download.state) {
                Download.STATE_COMPLETED -> {
                    try {
                        // The request id is expected to be a JSON VideoDownloadData, and a missing
                        // itemData leaves the title null.
                        val itemJson = Gson().fromJson(download.request.id, VideoDownloadData::class.java)
                        val title = itemJson.itemData?.movieTitle
                        notificationHelper.buildDownloadCompletedNotification(context,
                            Drawables.downloadDoneIcon, null, title)
                    } catch (e: Exception) {
                        // Any parse failure falls back to the request's custom data, decoded as
                        // UTF-8, as the title.
                        notificationHelper.buildDownloadCompletedNotification(context,
                            Drawables.downloadDoneIcon, null, Util.fromUtf8Bytes(download.request.data))
                    }
                }
                Download.STATE_FAILED -> {
                    try {
                        val itemJson = Gson().fromJson(download.request.id, VideoDownloadData::class.java)
                        val title = itemJson.itemData?.movieTitle
                        // Same title lookup as for completion, with the failure icon and the
                        // failure notice builder.
                        notificationHelper.buildDownloadFailedNotification(context,
                            Drawables.downloadFailedIcon, null, title)
                    } catch (e: Exception) {
                        notificationHelper.buildDownloadFailedNotification(context,
                            Drawables.downloadFailedIcon, null, Util.fromUtf8Bytes(download.request.data))
                    }
                }
                // These states and any others post nothing, so only completion and failure reach
                // the notification below.
                Download.STATE_QUEUED, Download.STATE_REMOVING, Download.STATE_RESTARTING, Download.STATE_STOPPED -> return
                else -> {
                    return
                }
            }
            // The post-increment gives each notice a new id, so earlier completion or failure
            // notices stay visible instead of being replaced.
            NotificationUtil.setNotification(context, notificationCount++, notification)
        }

    }
}

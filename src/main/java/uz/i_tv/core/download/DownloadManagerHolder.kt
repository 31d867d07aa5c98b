package uz.i_tv.core.download

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.util.concurrent.Executors
import org.koin.core.context.GlobalContext

/**
 * One download manager, tracker and notification helper for the whole app. Downloads go into the
 * cache that Koin holds (CacheDefinition), so playback of a downloaded film reads the same files.
 */
object DownloadManagerHolder {
    private var downloadManager: DownloadManager? = null
    private var downloadTracker: DownloadTracker? = null
    private var notificationHelper: DownloadNotificationHelper? = null

    private fun cache(): SimpleCache = GlobalContext.get().get()

    @Synchronized
    fun getDownloadManager(context: Context): DownloadManager = downloadManager ?: DownloadManager(
        context.applicationContext,
        StandaloneDatabaseProvider(context.applicationContext),
        cache(),
        DefaultHttpDataSource.Factory(),
        Executors.newFixedThreadPool(2)
    ).also { downloadManager = it }

    @Synchronized
    fun getDownloadTracker(context: Context): DownloadTracker = downloadTracker
        ?: DownloadTracker(context.applicationContext, getDownloadManager(context)).also { downloadTracker = it }

    fun getTracker(context: Context): DownloadTracker = getDownloadTracker(context)

    @Synchronized
    fun getNotificationHelper(context: Context): DownloadNotificationHelper = notificationHelper
        ?: DownloadNotificationHelper(context.applicationContext, "download_channel").also { notificationHelper = it }

    /** Reads downloaded films from the cache, and anything missing from the network. */
    fun getDataSourceFactory(context: Context): DataSource.Factory = CacheDataSource.Factory()
        .setCache(cache())
        .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
        .setCacheWriteDataSinkFactory(null)
}

/*
 * Mirrors the download manager's downloads in a map keyed by URI and publishes list snapshots of
 * that map through a StateFlow. The constructor loads the stored index first, and then a listener
 * keeps the map current on change and removal events. Lookups read only the map. Start, remove,
 * pause and resume only send commands to MyDownloadService, so the map changes later, when the
 * manager reports back.
 */
package uz.i_tv.core.download

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.PopupMenu
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import uz.i_tv.core.R
import uz.i_tv.core.model.download.VideoDownloadData

/**
 * The downloads the manager knows, by URI, kept current from its events. A request's id is the
 * film's VideoDownloadData as JSON (the MediaItemTag title), so a download can be found by file id;
 * its data is the expected size in bytes as text (0 while the stream's size is not known).
 */
class DownloadTracker(private val context: Context, downloadManager: DownloadManager) {
    /**
     * The map keeps insertion order, so published lists follow the order in which URIs were first
     * seen. A URI that is reported again keeps its place.
     */
    private val downloads = LinkedHashMap<Uri, Download>()
    /**
     * Each update assigns a fresh copy of the map's values, so collectors receive a new list
     * rather than the live map.
     */
    private val state = MutableStateFlow<List<Download>>(emptyList())

    init {
        // use closes the index cursor even if reading a row throws.
        downloadManager.downloadIndex.getDownloads().use { cursor ->
            while (cursor.moveToNext()) cursor.download.let { downloads[it.request.uri] = it }
        }
        state.value = downloads.values.toList()
        downloadManager.addListener(object : DownloadManager.Listener {
            override fun onDownloadChanged(manager: DownloadManager, download: Download, finalException: Exception?) {
                downloads[download.request.uri] = download
                state.value = downloads.values.toList()
            }

            override fun onDownloadRemoved(manager: DownloadManager, download: Download) {
                downloads.remove(download.request.uri)
                state.value = downloads.values.toList()
            }
        })
    }

    fun downloadsFlow(): Flow<List<Download>> = state

    /**
     * This returns the backing map, not a copy, so it reflects later events.
     */
    fun getDownloads(): Map<Uri, Download> = downloads

    fun hasDownload(uri: Uri?): Boolean = uri != null && downloads.containsKey(uri)

    /**
     * A null or unknown URI yields a null state, which never equals STATE_COMPLETED, so the result
     * is false.
     */
    fun isDownloaded(uri: Uri?): Boolean = downloads[uri]?.state == Download.STATE_COMPLETED

    fun isDownloaded(mediaItem: MediaItem): Boolean = isDownloaded(mediaItem.localConfiguration?.uri)

    /**
     * A failed download yields null, so callers treat it the same as a missing one.
     */
    fun getDownloadRequest(uri: Uri?): DownloadRequest? = downloads[uri]?.takeIf { it.state != Download.STATE_FAILED }?.request

    fun getRequest(uri: Uri?): DownloadRequest? = getDownloadRequest(uri)

    fun getDownload(fileId: Int): Download? = downloads.values.firstOrNull {
        // This is a linear scan that parses every request id as JSON. Ids that fail to parse count
        // as no match, and the first match in map order wins.
        runCatching { Gson().fromJson(it.request.id, VideoDownloadData::class.java).fileId }.getOrNull() == fileId
    }

    fun getDownloadByFileId(fileId: Int): Download? = getDownload(fileId)

    fun startDownload(context: Context, mediaItem: MediaItem) {
        val item = mediaItem.localConfiguration ?: return
        // When the tag is not a MediaItemTag, the media id becomes the request id. getDownload
        // then finds that download only if the media id parses as VideoDownloadData.
        val title = (item.tag as? MediaItemTag)?.title ?: mediaItem.mediaId
        val request = DownloadRequest.Builder(title, item.uri)
            .setMimeType(item.mimeType)
            .setData(Util.getUtf8Bytes("0"))
            .build()
        // The final false is DownloadService's foreground flag. The map updates only once the
        // manager reports the new download.
        DownloadService.sendAddDownload(context, MyDownloadService::class.java, request, false)
    }

    fun removeDownload(uri: Uri?) {
        // A URI that is not in the map is ignored, and no command is sent.
        val download = downloads[uri] ?: return
        DownloadService.sendRemoveDownload(context, MyDownloadService::class.java, download.request.id, false)
    }

    fun pauseDownload(download: Download) =
        DownloadService.sendSetStopReason(context, MyDownloadService::class.java, download.request.id, STOP_REASON_PAUSED, false)

    fun resumeDownload(download: Download) =
        DownloadService.sendSetStopReason(context, MyDownloadService::class.java, download.request.id, Download.STOP_REASON_NONE, false)

    /** The choices for a finished download: here only deleting it. */
    fun showDownloadOptions(context: Context, anchor: View, uri: Uri?) {
        PopupMenu(context, anchor).apply {
            menu.add(R.string.core_delete_download).setOnMenuItemClickListener { removeDownload(uri); true }
            show()
        }
    }

    private companion object {
        /**
         * A non-zero stop reason halts a download without deleting it. resumeDownload clears it
         * with STOP_REASON_NONE.
         */
        const val STOP_REASON_PAUSED = 1
    }
}

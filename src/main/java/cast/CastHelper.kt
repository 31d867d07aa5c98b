/*
 * Starts playback of a live channel or a movie on a connected Cast receiver and then opens
 * ExpandedControlsActivity. Each cast function returns silently when the session or its
 * RemoteMediaClient is null. Otherwise it registers a one-shot RemoteMediaClient.Callback, builds
 * MediaMetadata and MediaInfo from the model, and calls load. The JvmName wrappers forward to the
 * BaseActivity extensions, and castMovieFragment repeats the movie path for a BaseFragment.
 */
package cast

import android.content.Intent
import android.net.Uri
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.images.WebImage
import uz.i_tv.core.cast.ExpandedControlsActivity
import uz.i_tv.core.core.ui.BaseActivity
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.ChannelDataModel
import uz.i_tv.core.model.player.VideoFileDataModel

object CastHelper {
    /** castChannel and castMovie called with the activity first, as CastHelper.castMovie(this, ...). */
    @JvmName("castChannelOf")
    fun castChannel(activity: BaseActivity, castContext: CastSession?, channelDataModel: ChannelDataModel, finishOnExpand: Boolean) =
        activity.castChannel(castContext, channelDataModel, finishOnExpand)

    @JvmName("castMovieOf")
    fun castMovie(activity: BaseActivity, castContext: CastSession?, movieFile: VideoFileDataModel, finishOnExpand: Boolean) =
        activity.castMovie(castContext, movieFile, finishOnExpand)

    fun BaseActivity.castChannel(
        castContext: CastSession?,
        channelDataModel: ChannelDataModel,
        finishOnExpand: Boolean
    ) {
        // With no session nothing is registered or loaded, and the caller gets no signal that
        // casting did not start.
        castContext ?: return
        val remoteMediaClient = castContext.remoteMediaClient ?: return
        // The callback is registered before load so that the status update following the load
        // reaches it. It reacts to the first onStatusUpdated of any kind, without checking the
        // player state, and then unregisters itself, so each call opens the expanded controls at
        // most once.
        remoteMediaClient.registerCallback(
            object : RemoteMediaClient.Callback() {
                override fun onStatusUpdated() {
                    startActivity(Intent(this@castChannel, ExpandedControlsActivity::class.java))
                    if (finishOnExpand) {
                        // This runs after startActivity, so when finishOnExpand is true the
                        // calling screen closes behind the expanded controls.
                        finish()
                    }
                    // The same callback object given to registerCallback above is passed here.
                    remoteMediaClient.unregisterCallback(this)
                }
            }
        )

        // A null channelTitle becomes an empty title and subtitle, so the keys are never left
        // unset.
        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC).apply {
            putString(MediaMetadata.KEY_TITLE, channelDataModel.channelTitle ?: "")
            putString(MediaMetadata.KEY_SUBTITLE, channelDataModel.channelTitle ?: "")
            addImage(WebImage(Uri.parse(channelDataModel.files.posterUrl)))
            addImage(WebImage(Uri.parse(channelDataModel.files.posterUrl)))
        }
        // The stream is described as live HLS: STREAM_TYPE_LIVE, the application/x-mpegURL content
        // type and "ts" segments, with no duration. A null streamUrl becomes an empty content URL,
        // and load is still called.
        val media = MediaInfo.Builder()
            .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
            .setContentType("application/x-mpegURL")
            .setContentUrl(channelDataModel.files.streamUrl ?: "")
            .setMetadata(movieMetadata)
            .setHlsSegmentFormat("ts")
            .build()

        // No autoplay flag or start time is set here, unlike the movie path.
        remoteMediaClient.load(
            MediaLoadRequestData.Builder().setMediaInfo(media).build()
        )
    }

    fun BaseActivity.castMovie(
        castContext: CastSession?,
        movieFile: VideoFileDataModel,
        finishOnExpand: Boolean
    ) {
        castContext ?: return
        val remoteMediaClient = castContext.remoteMediaClient ?: return
        remoteMediaClient.registerCallback(
            object : RemoteMediaClient.Callback() {
                override fun onStatusUpdated() {
                    startActivity(Intent(this@castMovie, ExpandedControlsActivity::class.java))
                    if (finishOnExpand) {
                        finish()
                    }
                    remoteMediaClient.unregisterCallback(this)
                }
            }
        )

        // When itemData is null, the title and subtitle are empty and no image is added, because
        // let skips a null posterUrl.
        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply {
            putString(MediaMetadata.KEY_TITLE, movieFile.itemData?.movieTitle ?: "")
            putString(
                MediaMetadata.KEY_SUBTITLE,
                movieFile.itemData?.movieTitleOriginal ?: ""
            )
            movieFile.itemData?.posterUrl?.let { addImage(WebImage(Uri.parse(it))) }
            movieFile.itemData?.posterUrl?.let { addImage(WebImage(Uri.parse(it))) }
        }

        // fileDuration is multiplied by 1000 because setStreamDuration takes milliseconds: 5400
        // becomes 5,400,000, which is 90 minutes, and null gives 0. A null cast leaves the content
        // type null and the URL empty.
        val media = MediaInfo.Builder()
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType(movieFile.cast?.contentType)
            .setContentUrl(movieFile.cast?.videoUrl ?: "")
            .setMetadata(movieMetadata)
            .setStreamDuration((movieFile.fileDuration ?: 0) * 1000)
            .build()

        // Autoplay starts at lastPosition scaled to milliseconds, so 125 resumes at 125000 ms
        // (2:05), and null starts from the beginning.
        remoteMediaClient.load(
            MediaLoadRequestData.Builder()
                .setMediaInfo(media)
                .setAutoplay(true)
                .setCurrentTime((movieFile.lastPosition ?: 0) * 1000)
                .build()
        )
    }

    /**
     * This follows the same flow as castMovie but from a fragment. finishOnExpand defaults to
     * false, so the fragment's activity stays open unless the caller asks otherwise.
     */
    fun BaseFragment.castMovieFragment(
        castContext: CastSession?,
        movieFile: VideoFileDataModel,
        finishOnExpand: Boolean = false
    ) {
        castContext ?: return
        val remoteMediaClient = castContext.remoteMediaClient ?: return
        remoteMediaClient.registerCallback(
            object : RemoteMediaClient.Callback() {
                override fun onStatusUpdated() {
                    // requireContext() and requireActivity() throw if the fragment is detached
                    // when onStatusUpdated runs.
                    startActivity(
                        Intent(
                            requireContext(),
                            ExpandedControlsActivity::class.java
                        )
                    )
                    if (finishOnExpand) {
                        // This finishes the whole hosting activity, not only the fragment.
                        requireActivity().finish()
                    }
                    remoteMediaClient.unregisterCallback(this)
                }
            }
        )

        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply {
            putString(MediaMetadata.KEY_TITLE, movieFile.itemData?.movieTitle ?: "")
            putString(
                MediaMetadata.KEY_SUBTITLE,
                movieFile.itemData?.movieTitleOriginal ?: ""
            )
            movieFile.itemData?.posterUrl?.let { addImage(WebImage(Uri.parse(it))) }
            movieFile.itemData?.posterUrl?.let { addImage(WebImage(Uri.parse(it))) }
        }

        // Duration and start position use the same multiply-by-1000 scaling as castMovie.
        val media = MediaInfo.Builder()
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType(movieFile.cast?.contentType)
            .setContentUrl(movieFile.cast?.videoUrl ?: "")
            .setMetadata(movieMetadata)
            .setStreamDuration((movieFile.fileDuration ?: 0) * 1000)
            .build()

        remoteMediaClient.load(
            MediaLoadRequestData.Builder()
                .setMediaInfo(media)
                .setAutoplay(true)
                .setCurrentTime((movieFile.lastPosition ?: 0) * 1000)
                .build()
        )
    }
}

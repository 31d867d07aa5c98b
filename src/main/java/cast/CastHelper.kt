package cast

import android.content.Intent
import android.net.Uri
import castcontext.CastContextImpl
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.media.e_2
import com.google.android.gms.common.images.WebImage
import uz.i_tv.core.cast.ExpandedControlsActivity
import uz.i_tv.core.core.ui.BaseActivity
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.ChannelDataModel
import uz.i_tv.core.model.player.VideoFileDataModel

object CastHelper {

    fun BaseActivity.castChannel(
        castContext: CastContextImpl?,
        channelDataModel: ChannelDataModel,
        finishOnExpand: Boolean
    ) {
        // A null castContext or a missing remote client makes the call a silent no-op, and nothing
        // is loaded.
        castContext ?: return
        val remoteMediaClient = castContext.remoteMediaClient() ?: return
        remoteMediaClient.C(
            object : e_2.a_2() {
                override fun g() {
                    startActivity(Intent(this@castChannel, ExpandedControlsActivity::class.java))
                    // The expanded controls are started before this activity may finish.
                    if (finishOnExpand) {
                        finish()
                    }
                    // The same callback object given to C above is passed here.
                    remoteMediaClient.M(this)
                }
            }
        )

        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC).apply {
            // Title and subtitle both show the channel title. A null title becomes an empty
            // string.
            S0(MediaMetadata.KEY_TITLE, channelDataModel.channelTitle ?: "")
            S0(MediaMetadata.KEY_SUBTITLE, channelDataModel.channelTitle ?: "")
            x0(WebImage(Uri.parse(channelDataModel.files.posterUrl)))
            x0(WebImage(Uri.parse(channelDataModel.files.posterUrl)))
        }
        // This is a live HLS stream. A null streamUrl is sent as an empty string.
        val media = MediaInfo.a_2()
            .g(MediaInfo.STREAM_TYPE_LIVE)
            .b("application/x-mpegURL")
            .c(channelDataModel.files.streamUrl ?: "")
            .e(movieMetadata)
            .d("ts")
            .a()

        remoteMediaClient.v(
            MediaLoadRequestData.a_2().j(media).a()
        )
    }

    fun BaseActivity.castMovie(
        castContext: CastContextImpl?,
        movieFile: VideoFileDataModel,
        finishOnExpand: Boolean
    ) {
        castContext ?: return
        val remoteMediaClient = castContext.remoteMediaClient() ?: return
        remoteMediaClient.C(
            object : e_2.a_2() {
                override fun g() {
                    startActivity(Intent(this@castMovie, ExpandedControlsActivity::class.java))
                    if (finishOnExpand) {
                        finish()
                    }
                    remoteMediaClient.M(this)
                }
            }
        )

        // A missing itemData yields empty title and subtitle.
        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply {
            S0(MediaMetadata.KEY_TITLE, movieFile.itemData?.movieTitle ?: "")
            S0(
                MediaMetadata.KEY_SUBTITLE,
                movieFile.itemData?.movieTitleOriginal ?: ""
            )
            x0(WebImage(Uri.parse(movieFile.itemData?.posterUrl)))
            x0(WebImage(Uri.parse(movieFile.itemData?.posterUrl)))
        }

        // A null contentType is passed as is, while a null videoUrl becomes an empty string.
        // fileDuration is multiplied by 1000, e.g. 90 → 90000, and null counts as 0.
        val media = MediaInfo.a_2()
            .g(MediaInfo.STREAM_TYPE_BUFFERED)
            .b(movieFile.cast?.contentType)
            .c(movieFile.cast?.videoUrl ?: "")
            .e(movieMetadata)
            .f((movieFile.fileDuration ?: 0) * 1000)
            .a()

        // lastPosition is scaled the same way, e.g. 42 → 42000, and null gives 0.
        remoteMediaClient.v(
            MediaLoadRequestData.a_2()
                .j(media)
                .e(true)
                .h((movieFile.lastPosition ?: 0) * 1000)
                .a()
        )
    }

    /**
     * Fragment twin of castMovie with the same media and load request. finishOnExpand defaults to
     * false and finishes the host activity.
     */
    fun BaseFragment.castMovieFragment(
        castContext: CastContextImpl?,
        movieFile: VideoFileDataModel,
        finishOnExpand: Boolean = false
    ) {
        castContext ?: return
        val remoteMediaClient = castContext.remoteMediaClient() ?: return
        remoteMediaClient.C(
            object : e_2.a_2() {
                override fun g() {
                    // requireContext() and requireActivity() throw if the fragment is detached
                    // when g() runs.
                    startActivity(
                        Intent(
                            requireContext(),
                            ExpandedControlsActivity::class.java
                        )
                    )
                    if (finishOnExpand) {
                        requireActivity().finish()
                    }
                    remoteMediaClient.M(this)
                }
            }
        )

        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply {
            S0(MediaMetadata.KEY_TITLE, movieFile.itemData?.movieTitle ?: "")
            S0(
                MediaMetadata.KEY_SUBTITLE,
                movieFile.itemData?.movieTitleOriginal ?: ""
            )
            x0(WebImage(Uri.parse(movieFile.itemData?.posterUrl)))
            x0(WebImage(Uri.parse(movieFile.itemData?.posterUrl)))
        }

        val media = MediaInfo.a_2()
            .g(MediaInfo.STREAM_TYPE_BUFFERED)
            .b(movieFile.cast?.contentType)
            .c(movieFile.cast?.videoUrl ?: "")
            .e(movieMetadata)
            .f((movieFile.fileDuration ?: 0) * 1000)
            .a()

        remoteMediaClient.v(
            MediaLoadRequestData.a_2()
                .j(media)
                .e(true)
                .h((movieFile.lastPosition ?: 0) * 1000)
                .a()
        )
    }
}

/*
 * Plays the trailer URL from the intent as soon as the activity is created, using the stream view
 * type with HLS forced.
 */
package uz.i_tv.media_player.ui.players

import android.os.Bundle
import com.google.android.exoplayer2.MediaItem

class TrailerPlayerActivity : BasePlayerActivity() {
    override val isForceHls: Boolean = true
    private val trailerUrl: String? by lazy {
        intent.getStringExtra("trailer_url")
    }
    private val trailerDuration: Int? by lazy {
        // A missing extra gives -1, which playMediaItem receives as its second argument. The live
        // player passes the same value.
        intent.getIntExtra("itv_trailer_duration", -1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyViewType("player_view_stream")
        val mediaItem = MediaItem.fromUri(trailerUrl!!)
        playMediaItem(mediaItem, trailerDuration!!.toLong())
    }

    override fun setupPlayerView() {
    }

    override fun releasePlayer() {

    }
}

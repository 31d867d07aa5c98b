/*
 * Plays a single trailer. The URL and title come from the launching intent, the title is shown
 * when present, and back closes the screen.
 */
package uz.i_tv.player.player.players

import android.os.Bundle
import com.google.android.exoplayer2.MediaItem

class TrailerPlayerActivity : BasePlayerActivity() {
    private val trailerUrl by lazy { intent.getStringExtra("trailer_url") }
    private val title by lazy { intent.getStringExtra("movie_title") }
    private var autoPlay: Boolean = true


    override fun onCreate(intent: Bundle?) {
        super.onCreate(intent)
        setupViewType("player_view_movie")

        title?.let { setTitleText(it) }
        // A missing URL becomes an empty string, so a media item is still built and handed to
        // playback.
        playMediaItem(MediaItem.fromUri(trailerUrl ?: ""))
    }

    override fun onBackRequested() {
        finish()
    }

    override fun isOffline(): Boolean {
        return autoPlay
    }

    override fun playPrevious() {

    }

    override fun playNext() {
    }
}

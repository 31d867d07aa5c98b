/*
 * Plays every String value found in the launch intent's extras as an HLS stream, one after another
 * in a single concatenated source. onCreate sets the trailer layout, collects the URLs, builds a
 * source for each and starts playback as soon as the player is ready. The base activity is told
 * the source is live through isLiveSource.
 */
package uz.i_tv.media_player_tv.uiTV.players

import android.os.Bundle
import android.util.Log
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource

class TrailerPlayerTVActivity : BasePlayerTVActivity() {

    private val trailerUrl by lazy { intent.getStringExtra("trailer_url") }
    /**
     * Set only here, so isLiveSource always reports true.
     */
    private var autoPlay = true

    override fun isLiveSource(): Boolean {
        return autoPlay
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyPlayerViewType("player_view_trailer")

        // Collect all intent extras into a local list
        val bundle = intent.extras
        val bundleList = mutableListOf<String>()
        if (bundle != null) {
            // Each String extra becomes a stream, trailer_url included, in the order keySet
            // returns them. Extras that are not Strings come back null from getString and are
            // skipped.
            for (key in bundle.keySet()) {
                val value = bundle.getString(key)
                if (value != null) {
                    bundleList.add(value)
                }
                Log.d("TEST_TRAILER", "Ключ = $key, Значение = $value")
            }
        }
        val myArray: Array<String> = bundleList.toTypedArray()
        // A new data source factory is built for each URL. With no String extras, the
        // concatenation is empty and nothing plays.
        val mediaSources = Array(myArray.size) { i ->
            val dataSourceFactory = DefaultDataSource.Factory(this)

            HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(myArray[i]))
        }
        val concatenatedSource = ConcatenatingMediaSource()
        concatenatedSource.addMediaSources(mediaSources.toList())
        exoPlayer.setMediaSource(concatenatedSource)
        exoPlayer.prepare()
        // prepare loads the first item, and playWhenReady starts it without a tap; later items
        // follow in list order.
        exoPlayer.playWhenReady = true

    }

    override fun onNextEpisode() {

    }

    override fun onPreviousEpisode() {

    }


}

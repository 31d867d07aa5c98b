package uz.i_tv.media_player_tv.uiTV.tv

import com.google.android.exoplayer2.Format

/**
 * Does nothing with the Format it receives; the selection triggers no extra work.
 */
object AudioTrackSelectionCallback : (Format) -> Unit {
    override fun invoke(it: Format) = Unit
}

package uz.i_tv.media_player_tv.uiTV.tv

import com.google.android.exoplayer2.Format as q1

/**
 * Does nothing with the q1 it receives; the selection triggers no extra work.
 */
object SettingsDialogTrackCallback : (q1) -> Unit {
    override fun invoke(it: q1) = Unit
}

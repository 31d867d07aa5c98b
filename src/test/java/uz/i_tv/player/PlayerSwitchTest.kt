package uz.i_tv.player

import android.view.KeyEvent.KEYCODE_DPAD_CENTER as OK
import android.view.KeyEvent.KEYCODE_DPAD_DOWN as DOWN
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT as RIGHT
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import uz.i_tv.media_player_tv.uiTV.tv.TVPlayerActivityTV
import uz.i_tv.player.player.tv.TVPlayerActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A channel chosen in the phone TV player plays and its guide days draw; the TV live
 *  player opens on its own channel and OK shows the controls; the TV radio player's controls take the focus. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayerSwitchTest {
    private lateinit var start: AppStart
    @After fun stop() = start.stop()

    /** A second free channel, 13, in channel 11's category, with its guide and days. */
    private fun channel13() = listOf("channels", "epgGuide", "epgDays", "epgItems").forEach { list ->
        start.server.list(list).filter { it.get("channelId").asInt == 11 }.forEach {
            start.server.data.getAsJsonArray(list).add(it.deepCopy().apply { addProperty("channelId", 13); getAsJsonObject("files")?.addProperty("streamUrl", "live/13.m3u8") })
        }
    }

    private fun uri(p: ExoPlayer) = p.currentMediaItem?.localConfiguration?.uri?.toString() ?: ""

    @Test fun phoneChannelChosenInThePlayerPlaysWithItsGuideDays() {
        start = AppStart(tv = false)
        val home = start.phoneHome()
        channel13()
        start.tap(home.findViewById(R.id.tvDir))
        start.tap(home.findViewById<RecyclerView>(R.id.channelsListRv).getChildAt(0)) // "Tashkent 24"
        val player = start.openStarted("player.tv.TVPlayerActivity") as TVPlayerActivity
        start.tap(player.findViewById(R.id.open_close_epg_img)) // "Channels"
        start.tap(player.findViewById<RecyclerView>(R.id.channels_rv).getChildAt(2)) // the third channel: 13
        start.waitFor(1500)
        val exo = TVPlayerActivity::class.java.getDeclaredField("exoPlayerInstance").apply { isAccessible = true }.get(player) as ExoPlayer
        assertTrue(uri(exo), uri(exo).endsWith("live/13.m3u8"))
        start.tap(player.findViewById(R.id.open_close_epg_img)) // "Close": back to the guide
        start.shot(player, "players_phone_switched")
        val at = { s: Long -> SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(s * 1000)) } // the data's starts in the device's zone: 08:00, 09:00 in UTC
        assertTrue(AppStart.texts(player.findViewById(R.id.epg_viewPager)).containsAll(listOf(at(1797321600), "Morning News", at(1797325200), "Weather")))
    }

    @Test fun tvLivePlayerOpensOnItsChannelAndOkShowsTheControls() {
        start = AppStart(tv = true)
        val home = start.tvHome()
        channel13()
        start.keys(home, DOWN, OK) // the live-TV tile
        start.keys(start.openStarted(), DOWN, DOWN, DOWN, OK) // from Categories down to the third channel, 13
        val tv = start.openStarted() as TVPlayerActivityTV
        start.waitFor(1500); AppStart.frame(tv)
        start.shot(tv, "players_tv_live_opened")
        val strip = tv.findViewById<View>(R.id.channelsRv)
        assertEquals(2, (strip as RecyclerView).adapter!!.itemCount)
        var f = tv.window.decorView.findFocus()
        while (f != null && f !== strip) f = f.parent as? View
        assertFalse("the focus is in the channel strip", f === strip)
        start.keys(tv, OK)
        start.waitFor(1000)
        assertTrue(tv.findViewById<StyledPlayerView>(R.id.tv_player_control_view).isControllerFullyVisible)
        assertTrue(uri(tv.exoPlayerInstance), uri(tv.exoPlayerInstance).endsWith("live/13.m3u8"))
        start.keys(tv, RIGHT) // an arrow reaches Play, where the focus is seen
        assertEquals(R.id.play, tv.window.decorView.findFocus()?.id)
        start.shot(tv, "players_tv_live_ok")
    }

    @Test fun tvRadioPlayerControlsTakeTheFocus() {
        start = AppStart(tv = true)
        val home = start.tvHome()
        start.keys(home, DOWN, RIGHT, RIGHT, RIGHT, OK) // the radio tile
        start.keys(start.openStarted(), OK) // the first station
        val radio = start.openStarted()
        val controls = listOf(R.id.badge_one, R.id.badge_two, R.id.badge_three).map { radio.findViewById<View>(it) }
        assertTrue(controls.all { it.isShown && it.width > 0 && it.height > 0 })
        start.keys(radio, DOWN) // from the station cards (or a control) down into the controls
        assertTrue("${radio.window.decorView.findFocus()}", radio.window.decorView.findFocus() in controls)
        start.shot(radio, "players_tv_radio")
    }
}

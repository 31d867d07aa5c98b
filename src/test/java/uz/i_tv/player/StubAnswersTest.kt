package uz.i_tv.player

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import uz.i_tv.core.model.RadioShowDataModel
import uz.i_tv.stub.StubServer
import uz.i_tv.stub.StubServer.Companion.arr
import uz.i_tv.stub.StubServer.Companion.obj

/** The address a screen's player was handed: the current item of its ExoPlayer field. */
internal fun playing(screen: Any): String {
    val field = generateSequence<Class<*>>(screen.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
        .first { Player::class.java.isAssignableFrom(it.type) }.apply { isAccessible = true }
    return (field.get(screen) as Player?)?.currentMediaItem?.localConfiguration?.uri.toString()
}

/** A free live event on the air now (the data gives fixed start dates). */
internal fun StubServer.onAir() = list("liveStreams").first { it.get("streamId").asInt == 42 }.addProperty("streamStarts", System.currentTimeMillis() / 1000 - 600)

/** Phone: what the stub server's answers make possible, from the launcher. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StubAnswersTest {
    private val start = AppStart(tv = false)

    @After fun stop() = start.stop()

    /** Channel 12 has no guide: opened from the channels list, it plays its stream, with no sign-in dialog. */
    @Test fun channelWithoutGuidePlays() {
        val home = start.phoneHome().also { start.signIn() }
        start.click(home, R.id.tvDir)
        start.waitFor(1000)
        start.click(home, "Kids")
        start.shot(home, "answers-phone-channels")
        // Channel 12's card: the first of the Kids page, the channel list on the screen.
        fun all(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { all(g.getChildAt(it)) } } ?: emptySequence())
        start.tap(all(home.window.decorView).filter { it.id == R.id.channelsListRv }.mapNotNull { (it as RecyclerView).getChildAt(0) }
            .single { c -> IntArray(2).also { c.getLocationInWindow(it) }[0] in 0 until home.window.decorView.width })
        val player = start.openStarted("player.tv.TVPlayerActivity")
        start.waitFor(1500)
        start.shot(player, "answers-phone-channel")
        assertEquals(start.server.baseUrl + "live/12.m3u8", playing(player))
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
    }

    /** The details' share link, opened as the system opens links, shows that film's details again. */
    @Test fun sharedFilmLinkOpensItsDetails() {
        val home = start.phoneHome()
        start.click(home, "The Long Road")
        start.click(start.openStarted("ui.details.MovieDetailActivity"), R.id.share)
        val link = start.nextStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = start.app.packageManager.resolveActivity(view, 0)!!.activityInfo
        start.open(view.setClassName(target.packageName, target.name))
        val film = start.openStarted("ui.details.MovieDetailActivity")
        start.shot(film, "answers-shared-film")
        assertEquals(101, film.intent.getIntExtra("movie_id", 0))
        assertTrue(start.find(film.window.decorView, "The Long Road").isNotEmpty())
    }

    /** A rented file is listed in the buy dialog with its group's quality. */
    @Test fun rentedFileKeepsItsQuality() {
        val home = start.phoneHome().also { start.signIn() }
        start.server.setBalance("ann@example.org", 5000)
        start.click(home, R.id.searchDir)
        start.click(home, "Films")
        start.click(start.openStarted("ui.videoClub.VideoClubActivity"), "Night Harbour")
        val details = start.openStarted("ui.details.MovieDetailActivity")
        start.click(details, R.id.watchMovieBtn)
        val buy = details.supportFragmentManager.findFragmentByTag("MovieBuyDialog") as DialogFragment
        start.click(buy.requireView().findViewById(R.id.rent_card))
        start.click((details.supportFragmentManager.findFragmentByTag("rentConfirmDialog") as DialogFragment).requireView().findViewById(R.id.ok_card))
        repeat(25) { if (start.find(buy.requireView(), "Смотреть в 4K качестве").isEmpty()) start.waitFor(200) } // until the bought files reload
        start.shot(buy, "answers-rented")
        assertTrue(AppStart.texts(buy.requireView()).toString(), start.find(buy.requireView(), "Смотреть в 4K качестве").isNotEmpty())
    }

    /** A film's trailer plays from the server's address. */
    @Test fun trailerPlaysFromTheServer() {
        val home = start.phoneHome()
        start.click(home, "The Long Road")
        val rv = start.openStarted("ui.details.MovieDetailActivity").findViewById<RecyclerView>(R.id.snapshotsRv)
        start.click((0 until rv.childCount).map { rv.getChildAt(it).findViewById<View>(R.id.play) }.first { it.isShown })
        val player = start.openStarted("player.players.TrailerPlayerActivity")
        start.shot(player, "answers-phone-trailer")
        assertEquals(start.server.baseUrl + "video/1019.mp4", playing(player))
    }

    /** A station chosen in the catalogue's Radio plays from the server's address. */
    @Test fun radioPlaysFromTheServer() {
        val home = start.phoneHome()
        start.click(home, R.id.searchDir)
        start.click(home, "Radio")
        val radios = start.openStarted("ui.radio.RadioActivity")
        start.click(radios, "Radio Grand")
        start.shot(radios, "answers-phone-radio")
        val service = generateSequence { shadowOf(start.app).nextStartedService }.last()
        assertEquals(start.server.baseUrl + "radio/31.mp3", (service.getSerializableExtra("radio_data") as RadioShowDataModel).files.streamUrl)
    }

    /** A free live event on the air plays from the server's address. */
    @Test fun liveEventPlaysFromTheServer() {
        val home = start.phoneHome().also { start.signIn() }
        start.server.onAir()
        start.click(home, R.id.searchDir)
        start.click(home, "Live")
        val live = start.openStarted("ui.live_stream.LiveStreamsActivity")
        start.click(live, "Football Final")
        start.click((live.supportFragmentManager.findFragmentByTag("liveStreamDetail") as DialogFragment).requireView().findViewById(R.id.buy_ticketBtn))
        val player = start.openStarted("player.players.LiveStreamPlayerActivity")
        start.shot(player, "answers-phone-live")
        assertEquals(start.server.baseUrl + "live/42.m3u8", playing(player))
    }
}

/** TV: what the stub server's answers make possible, from the launcher, with the remote's keys. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StubAnswersTvTest {
    private val start = AppStart(tv = true)

    @After fun stop() = start.stop()

    /** OK on the focusable view that shows the text. */
    private fun ok(a: Activity, text: String) {
        generateSequence(start.find(a.window.decorView, text).last()) { it.parent as? View }.first { it.isFocusable }.requestFocus()
        start.keys(a, KeyEvent.KEYCODE_DPAD_CENTER)
    }

    private fun next(screen: String) = start.openStarted().also { assertEquals(screen, it.javaClass.name) }

    /** Channel 12 has no guide: OK on it in the TV tile's channel list plays its stream. */
    @Test fun channelWithoutGuidePlays() {
        val home = start.tvHome(signedIn = true)
        ok(home, "TV")
        ok(next("uz.i_tv.player_tv.ui.tv.TVPreviewActivity"), "Cartoon Land")
        val player = next("uz.i_tv.media_player_tv.uiTV.tv.TVPlayerActivityTV")
        start.waitFor(1500)
        start.shot(player, "answers-tv-channel")
        assertEquals(start.server.baseUrl + "live/12.m3u8", playing(player))
    }

    /** OK on a free film in "Continue watching" opens its player at the file left. */
    @Test fun continueWatchingPlaysAFreeFilm() {
        start.tvHome(signedIn = true)
        start.server.users.getValue("viewer@example.com").arr("views")
            .add(obj("fileId" to 1011, "movieId" to 101, "lastPosition" to 600, "watchedAt" to System.currentTimeMillis() / 1000))
        val home = start.launch().let { start.pastSplash().get() }.also { start.waitFor(1500); AppStart.frame(it) } // started again later
        start.shot(home, "answers-tv-home")
        home.findViewById<RecyclerView>(R.id.historyRV).getChildAt(0).requestFocus()
        start.keys(home, KeyEvent.KEYCODE_DPAD_CENTER)
        val player = next("uz.i_tv.media_player_tv.uiTV.players.MoviePlayerTVActivity")
        start.shot(player, "answers-tv-continue")
        assertEquals(101 to 1011, player.intent.getIntExtra("movie_id", 0) to player.intent.getIntExtra("file_id", 0))
    }

    /** The banner film's trailer button hands the trailer player the server's address. */
    @Test fun trailerPlaysFromTheServer() {
        val home = start.tvHome()
        start.keys(home, KeyEvent.KEYCODE_DPAD_CENTER) // focus starts on the banner
        val details = next("uz.i_tv.player_tv.ui.content.MovieDetailsActivity")
        details.findViewById<View>(R.id.trailerBtn).requestFocus()
        start.keys(details, KeyEvent.KEYCODE_DPAD_CENTER)
        val trailer = next("uz.i_tv.media_player_tv.uiTV.players.TrailerPlayerTVActivity")
        start.shot(trailer, "answers-tv-trailer")
        assertEquals(start.server.baseUrl + "video/1019.mp4", trailer.intent.getStringExtra("trailer_url0"))
    }

    /** OK on a station in the Radio tile's list plays it from the server's address. */
    @Test fun radioPlaysFromTheServer() {
        val home = start.tvHome()
        ok(home, "Radio")
        ok(next("uz.i_tv.player_tv.ui.page_catalogue.radio.RadiosActivity"), "Radio Grand")
        val player = next("uz.i_tv.player_tv.ui.page_catalogue.radio.RadioPlayerScreen")
        start.shot(player, "answers-tv-radio")
        assertEquals(start.server.baseUrl + "radio/31.mp3", playing(player))
    }

    /** Watch on a free live event on the air plays it from the server's address. */
    @Test fun liveEventPlaysFromTheServer() {
        val home = start.tvHome(signedIn = true)
        start.server.onAir()
        ok(home, "Live")
        ok(next("uz.i_tv.player_tv.ui.page_catalogue.live.LiveStreamsActivity"), "Football Final")
        val detail = next("uz.i_tv.player_tv.ui.page_catalogue.live.LiveDetailScreen")
        detail.findViewById<View>(R.id.actionButton).requestFocus()
        start.keys(detail, KeyEvent.KEYCODE_DPAD_CENTER)
        val player = next("uz.i_tv.media_player_tv.uiTV.players.LiveStreamPlayerTVActivity")
        start.shot(player, "answers-tv-live")
        assertEquals(start.server.baseUrl + "live/42.m3u8", playing(player))
    }
}

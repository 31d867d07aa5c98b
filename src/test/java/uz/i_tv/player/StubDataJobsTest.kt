package uz.i_tv.player

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.settings.AppPreferences
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import uz.i_tv.core.model.auth.RequestSignInModel
import uz.i_tv.core.repository.SignInRepository
import uz.i_tv.player.player.players.BasePlayerActivity
import uz.i_tv.player.player.players.MoviePlayerActivity
import uz.i_tv.stub.StubServer.Companion.obj
import java.text.SimpleDateFormat
import java.util.Date

/** Issue 22: phone jobs that rest on the stub server's shipped data and answers, from the launcher, with no patch of the data. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StubDataJobsTest {
    private val start = AppStart(tv = false)
    private val email = "ann@example.org"

    @After fun stop() = start.stop()

    private fun home(signedIn: Boolean = true): MainActivity3 = (start.launch().let { start.pastSplash().get() } as MainActivity3).also {
        start.waitFor(1500)
        if (signedIn) {
            start.server.addUser(email, "secret1", "Ann Lee")
            runBlocking { GlobalContext.get().get<SignInRepository>().signIn(RequestSignInModel(email, "secret1", "Android", "Pixel", "Google", "391", "")).last() }
            start.prefs.setAuthStatus(true)
        }
    }

    private fun find(v: View, text: String): List<View> = when {
        v.isShown && v is TextView && v.text.toString() == text -> listOf(v)
        v is android.view.ViewGroup -> (0 until v.childCount).flatMap { find(v.getChildAt(it), text) }
        else -> emptyList()
    }

    private fun click(root: View, text: String) =
        click(generateSequence(find(root, text).last()) { it.parent as? View }.first { it.hasOnClickListeners() || it.parent is RecyclerView })
    private fun click(a: Activity, text: String) = click(a.window.decorView, text)
    private fun click(v: View?) { v!!.performClick(); start.waitFor(500) }
    private fun click(a: Activity, id: Int) = click(a.findViewById<View>(id))
    private fun FragmentActivity.dialog(tag: String): View {
        fun FragmentManager.find(): Fragment? = findFragmentByTag(tag) ?: fragments.firstNotNullOfOrNull { it.childFragmentManager.find() }
        return (supportFragmentManager.find() as DialogFragment).requireView()
    }

    private fun started(screen: String): Intent = start.nextStarted()!!.also { assertEquals("uz.i_tv.player.$screen", it.component!!.className) }
    private fun openStarted(screen: String): FragmentActivity = (start.open(started(screen)).get() as FragmentActivity).also { start.waitFor(1500) }
    private fun shot(a: Activity, name: String) = AppStart.screenshot(a, java.io.File("target/shots/stub-$name.png"))

    /** The cast's people (grouped as "actors"/"directors") open a person page that lists the person's films. */
    @Test fun personPageListsTheirFilms() {
        val home = home(signedIn = false)
        click(home, "The Long Road")
        val details = openStarted("ui.details.MovieDetailActivity")
        click(details, R.id.actorsD)
        val cast = openStarted("ui.details.actors.ActorsActivity")
        assertTrue(AppStart.texts(cast.window.decorView).containsAll(listOf(cast.getString(R.string.actor), cast.getString(R.string.director))))
        click(cast, "Aziz Karimov")
        val person = openStarted("ui.details.actor_details.ActorDetailsActivity")
        shot(person, "person")
        assertEquals(1, person.findViewById<RecyclerView>(R.id.contentList).adapter!!.itemCount)
        assertTrue(find(person.window.decorView, "The Long Road").isNotEmpty())
    }

    /** A signed-in user with money buys a live event's ticket; its Watch then starts the live player. */
    @Test fun boughtTicketsWatchStartsTheLivePlayer() {
        val home = home()
        start.server.setBalance(email, 50_000)
        click(home, R.id.searchDir)
        click(home, "Live")
        val live = openStarted("ui.live_stream.LiveStreamsActivity")
        click(live, "Open Air Concert")
        click(live.dialog("liveStreamDetail").findViewById(R.id.buy_ticketBtn))
        click(live.dialog("buyTicketDialog").findViewById(R.id.buy_card))
        assertEquals(30_000, start.server.users.getValue(email).get("balanceAmount").asInt)
        shot(live, "live-bought")
        click(live.dialog("liveStreamDetail").findViewById(R.id.buy_ticketBtn))
        assertEquals(41, started("player.players.LiveStreamPlayerActivity").getIntExtra("stream_id", 0))
    }

    /** A subscription film's locked player offers the tariffs; a tariff opens its sheet with the price it costs now. */
    @Test fun lockedFilmsTariffSheetOpens() {
        val home = home(signedIn = false)
        click(home, R.id.searchDir)
        click(home, "Films")
        click(openStarted("ui.videoClub.VideoClubActivity"), "Summer Kids")
        click(openStarted("ui.details.MovieDetailActivity"), R.id.watchMovieBtn)
        val player = openStarted("player.players.MoviePlayerActivity") as MoviePlayerActivity
        click(player.binding.buySubscription)
        val offer = openStarted("player.suggestion_tariff.SuggestionTariffsActivity")
        assertTrue(find(offer.window.decorView, "35000 UZS").isNotEmpty())
        click(offer.findViewById<RecyclerView>(R.id.recommendRV).getChildAt(0))
        val sheet = (offer.supportFragmentManager.findFragmentByTag("SuggestionTariffInfoBD") as DialogFragment).dialog!!
        assertEquals("Premium", sheet.findViewById<TextView>(R.id.tilPackageName).text)
        shot(offer, "tariffs")
    }

    /** Next in the series player plays the next episode; the episode left is in the library's history, dated today. */
    @Test fun seriesNextPlaysTheNextEpisodeAndTheLibraryDatesIt() {
        val home = home()
        click(home, R.id.searchDir)
        click(home, "Series")
        click(openStarted("ui.videoClub.VideoClubActivity"), "City of Winds")
        click(openStarted("ui.details.MovieDetailActivity"), R.id.watchMovieBtn)
        click(openStarted("ui.details.series.SerialActivity").findViewById<RecyclerView>(R.id.seriesRv).getChildAt(0))
        val player = openStarted("player.serials.SerialsPlayerActivity") as BasePlayerActivity
        fun playing() = player.exoPlayerInstance.currentMediaItem?.localConfiguration?.uri?.toString() ?: ""
        assertTrue(playing(), playing().endsWith("video/2011.mpd"))
        player.binding.playerView.showController()
        click(player, R.id.next)
        assertTrue(playing(), playing().endsWith("video/2012.mpd"))
        assertEquals(listOf(2011), start.server.users.getValue(email).getAsJsonArray("views").map { it.asJsonObject.get("fileId").asInt })
        click(home, R.id.libraryDir)
        home.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem = 1
        start.waitFor(1500)
        shot(home, "library")
        val history = generateSequence(listOf<View>(home.window.decorView)) { l -> l.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<RecyclerView>().single { it.id == R.id.libraryRV && it.isShown }
        history.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY))
        history.layout(0, 0, 360, 640)
        val rows = AppStart.texts(history)
        assertTrue(rows.toString(), rows.first() == home.getString(R.string.tooday) && "City of Winds" in rows)
    }

    /** The account's birth date, picked and saved, is kept by the server and shown again. */
    @Test fun birthDateIsSaved() {
        val home = home()
        click(home, R.id.profileDir)
        click(home, R.id.accountBtn)
        click(home, R.id.editAccountInfo)
        start.waitFor(1000)
        click(home.dialog("editAccountDialog").findViewById(R.id.edit_birthData))
        home.dialog("editGenderDialog").findViewById<DatePicker>(R.id.dataPicker).updateDate(1990, 4, 17)
        click(home.dialog("editGenderDialog").findViewById(R.id.save))
        click(home.dialog("editAccountDialog").findViewById(R.id.saveBtn))
        val saved = start.server.users.getValue(email).get("dateOfBirth").asLong
        assertEquals("17.05.1990", SimpleDateFormat("dd.MM.yyyy").format(Date(saved * 1000)))
        start.waitFor(1000)
        shot(home, "account")
        assertEquals("17.05.1990", home.findViewById<TextView>(R.id.dataOfBirth).text.toString())
    }
}

/** Issue 22: a TV rating, from the launcher, is stored. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StubDataTvJobsTest {
    private val start = AppStart(tv = true)

    @After fun stop() = start.stop()

    private fun View.key(code: Int) {
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code)); dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        start.waitFor(300)
    }

    /** Signed in, OK on the banner's film, then its rate button: two stars up and OK send a rating without a comment. */
    @Test fun ratingFromTheDetailsIsStored() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        start.launch()
        val email = "viewer@example.com"
        start.server.addUser(email, "secret123", "Viewer")
        val p = AppPreferences(start.app)
        start.server.sessions[p.deviceKey ?: ""] = obj("email" to email, "token" to "tk", "devType" to "Android TV")
        p.isAuthenticated = true; p.loginKey = email
        val home = start.pastSplash().get().also { start.waitFor(1500); AppStart.frame(it) }
        home.window.decorView.key(KeyEvent.KEYCODE_DPAD_CENTER) // focus starts on the banner
        val details = start.open(start.nextStarted()!!).get() as FragmentActivity
        start.waitFor(1000); AppStart.frame(details)
        details.findViewById<View>(R.id.rateBtn).apply { requestFocus(); key(KeyEvent.KEYCODE_DPAD_CENTER) }
        val stars = (details.supportFragmentManager.findFragmentByTag("SendReviewBD") as DialogFragment).requireView().findViewById<View>(R.id.divider)
        stars.key(KeyEvent.KEYCODE_DPAD_UP); stars.key(KeyEvent.KEYCODE_DPAD_UP)
        AppStart.screenshot(details, java.io.File("target/shots/stub-tv-rating.png"))
        stars.key(KeyEvent.KEYCODE_DPAD_CENTER)
        val mine = start.server.reviews.map { it.asJsonObject }.single { it.getAsJsonObject("user").get("email").asString == email }
        assertEquals(101 to "", mine.get("movieId").asInt to mine.get("reviewComment").asString)
        assertTrue(mine.get("reviewRate").asDouble >= 3)
    }
}

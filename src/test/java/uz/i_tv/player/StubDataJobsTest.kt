/*
 * Phone tests that walk from the launcher through screens filled only by the stub server's bundled
 * data: a person page from a film's cast, buying a live ticket, a locked film's tariff offer,
 * stepping to the next episode and finding it dated in the library, and saving a birth date. A
 * second class rates a film from the TV details screen using remote key events. Outcomes are read
 * back twice: from the server's stored users, views or reviews, and from what the screens show
 * afterwards.
 */
package uz.i_tv.player

import android.view.KeyEvent
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import uz.i_tv.player.player.players.BasePlayerActivity
import uz.i_tv.player.player.players.MoviePlayerActivity
import java.text.SimpleDateFormat
import java.util.Date

/** Phone tasks that rest on the stub server's shipped data and answers, from the launcher, with no patch of the data. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StubDataJobsTest {
    private val start = AppStart(tv = false)
    /**
     * One account for sign-in, the balance, views and birth-date lookups, so every server-side
     * read below addresses the same user.
     */
    private val email = "ann@example.org"

    @After fun stop() = start.stop()

    /**
     * Signs in after the home is up, as a user of the launched app would. Pass false when the test
     * needs a guest.
     */
    private fun home(signedIn: Boolean = true): MainActivity3 = start.phoneHome().also { if (signedIn) start.signIn(email) }

    /** The cast's people (grouped as "actors"/"directors") open a person page that lists the person's films. */
    @Test fun personPageListsTheirFilms() {
        val home = home(signedIn = false)
        start.click(home, "The Long Road")
        val details = start.openStarted("ui.details.MovieDetailActivity")
        // The cast button on the film's details opens the grouped cast list.
        start.click(details, R.id.actorsD)
        val cast = start.openStarted("ui.details.actors.ActorsActivity")
        // Both group headings must appear. They are read from string resources, so the check
        // follows the app's language.
        assertTrue(AppStart.texts(cast.window.decorView).containsAll(listOf(cast.getString(R.string.actor), cast.getString(R.string.director))))
        start.click(cast, "Aziz Karimov")
        val person = start.openStarted("ui.details.actor_details.ActorDetailsActivity")
        start.shot(person, "stub-person")
        // In the bundled data this person has exactly one film, so the list's adapter must hold
        // one item.
        assertEquals(1, person.findViewById<RecyclerView>(R.id.contentList).adapter!!.itemCount)
        assertTrue(start.find(person.window.decorView, "The Long Road").isNotEmpty())
    }

    /** A signed-in user with money buys a live event's ticket; its Watch then starts the live player. */
    @Test fun boughtTicketsWatchStartsTheLivePlayer() {
        val home = home()
        // Sets the balance to 50_000 so the ticket's cost can be read from the balance left
        // afterwards.
        start.server.setBalance(email, 50_000)
        start.click(home, R.id.searchDir)
        start.click(home, "Live")
        val live = start.openStarted("ui.live_stream.LiveStreamsActivity")
        start.click(live, "Open Air Concert")
        start.click(live.dialog("liveStreamDetail").requireView().findViewById(R.id.buy_ticketBtn))
        start.click(live.dialog("buyTicketDialog").requireView().findViewById(R.id.buy_card))
        // 50_000 before and 30_000 after means 20_000 was charged for the ticket.
        assertEquals(30_000, start.server.users.getValue(email).get("balanceAmount").asInt)
        start.shot(live, "stub-live-bought")
        // The same button pressed again after the purchase must now start the player instead of
        // offering to buy.
        start.click(live.dialog("liveStreamDetail").requireView().findViewById(R.id.buy_ticketBtn))
        // The player's intent must carry this event's stream id, 41.
        assertEquals(41, start.started("player.players.LiveStreamPlayerActivity").getIntExtra("stream_id", 0))
    }

    /** A subscription film's locked player offers the tariffs; a tariff opens its sheet with the price it costs now. */
    @Test fun lockedFilmsTariffSheetOpens() {
        val home = home(signedIn = false)
        start.click(home, R.id.searchDir)
        start.click(home, "Films")
        start.click(start.openStarted("ui.videoClub.VideoClubActivity"), "Summer Kids")
        // As a guest the film is locked, so Watch opens the player with a subscribe button instead
        // of playback.
        start.click(start.openStarted("ui.details.MovieDetailActivity"), R.id.watchMovieBtn)
        val player = start.openStarted("player.players.MoviePlayerActivity") as MoviePlayerActivity
        start.click(player.binding.buySubscription)
        val offer = start.openStarted("player.suggestion_tariff.SuggestionTariffsActivity")
        // The price is matched as this exact text, so a change in number or currency format breaks
        // the search.
        assertTrue(start.find(offer.window.decorView, "35000 UZS").isNotEmpty())
        start.click(offer.findViewById<RecyclerView>(R.id.recommendRV).getChildAt(0))
        // The sheet is a DialogFragment, so its views live in its Dialog window, not in the
        // activity's.
        val sheet = (offer.supportFragmentManager.findFragmentByTag("SuggestionTariffInfoBD") as DialogFragment).dialog!!
        assertEquals("Premium", sheet.findViewById<TextView>(R.id.tilPackageName).text)
        start.shot(offer, "stub-tariffs")
    }

    /** Next in the series player plays the next episode; the episode left is in the library's history, dated today. */
    @Test fun seriesNextPlaysTheNextEpisodeAndTheLibraryDatesIt() {
        val home = home()
        start.click(home, R.id.searchDir)
        start.click(home, "Series")
        start.click(start.openStarted("ui.videoClub.VideoClubActivity"), "City of Winds")
        start.click(start.openStarted("ui.details.MovieDetailActivity"), R.id.watchMovieBtn)
        start.click(start.openStarted("ui.details.series.SerialActivity").findViewById<RecyclerView>(R.id.seriesRv).getChildAt(0))
        val player = start.openStarted("player.serials.SerialsPlayerActivity") as BasePlayerActivity
        // Reads the player's current item. The empty fallback keeps endsWith from throwing while
        // nothing is loaded.
        fun playing() = player.exoPlayerInstance.currentMediaItem?.localConfiguration?.uri?.toString() ?: ""
        // The first episode's file. The message argument shows the actual address if the check
        // fails.
        assertTrue(playing(), playing().endsWith("video/2011.mpd"))
        player.binding.playerView.showController()
        start.click(player, R.id.next)
        assertTrue(playing(), playing().endsWith("video/2012.mpd"))
        // Only the episode that was left, 2011, is recorded as viewed, not 2012, which has only
        // just started.
        assertEquals(listOf(2011), start.server.users.getValue(email).getAsJsonArray("views").map { it.asJsonObject.get("fileId").asInt })
        start.click(home, R.id.libraryDir)
        // Page 1 of the library's pager holds the viewing history.
        home.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem = 1
        start.waitFor(1500)
        start.shot(home, "stub-library")
        // Walks the view tree one level at a time; ifEmpty turns a childless level into null,
        // which ends generateSequence. Several libraryRV lists can exist across pages, so only the
        // shown one is taken.
        val history = generateSequence(listOf<View>(home.window.decorView)) { l -> l.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<RecyclerView>().single { it.id == R.id.libraryRV && it.isShown }
        // Measures and lays the list out at 360×640 by hand so it binds rows whose texts can be
        // read.
        history.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY))
        history.layout(0, 0, 360, 640)
        val rows = AppStart.texts(history)
        // The first row must be the heading for today, because the episode was watched just now,
        // and the series must be among the rows.
        assertTrue(rows.toString(), rows.first() == home.getString(R.string.tooday) && "City of Winds" in rows)
    }

    /** The account's birth date, picked and saved, is kept by the server and shown again. */
    @Test fun birthDateIsSaved() {
        val home = home()
        start.click(home, R.id.profileDir)
        start.click(home, R.id.accountBtn)
        start.click(home, R.id.editAccountInfo)
        start.waitFor(1000)
        start.click(home.dialog("editAccountDialog").requireView().findViewById(R.id.edit_birthData))
        // DatePicker months count from zero, so 4 is May, which is why the checks expect
        // 17.05.1990.
        home.dialog("editGenderDialog").requireView().findViewById<DatePicker>(R.id.dataPicker).updateDate(1990, 4, 17)
        start.click(home.dialog("editGenderDialog").requireView().findViewById(R.id.save))
        start.click(home.dialog("editAccountDialog").requireView().findViewById(R.id.saveBtn))
        // The server stores the date as seconds since the epoch, hence the multiplication by 1000
        // before formatting.
        val saved = start.server.users.getValue(email).get("dateOfBirth").asLong
        assertEquals("17.05.1990", SimpleDateFormat("dd.MM.yyyy").format(Date(saved * 1000)))
        start.waitFor(1000)
        start.shot(home, "stub-account")
        // After the dialogs close, the account screen shows the same dd.MM.yyyy form.
        assertEquals("17.05.1990", home.findViewById<TextView>(R.id.dataOfBirth).text.toString())
    }
}

/** A TV rating, from the launcher, is stored. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StubDataTvJobsTest {
    private val start = AppStart(tv = true)

    @After fun stop() = start.stop()

    /**
     * Sends a whole press, down then up, straight to the view, then waits 300 ms for whatever the
     * key starts.
     */
    private fun View.key(code: Int) {
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code)); dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        start.waitFor(300)
    }

    /** Signed in, OK on the banner's film, then its rate button: two stars up and OK send a rating without a comment. */
    @Test fun ratingFromTheDetailsIsStored() {
        val email = "viewer@example.com"
        val home = start.tvHome(signedIn = true, email = email)
        home.window.decorView.key(KeyEvent.KEYCODE_DPAD_CENTER) // focus starts on the banner
        val details = start.openStarted()
        // Focus first, so the OK key reaches the rate button.
        details.findViewById<View>(R.id.rateBtn).apply { requestFocus(); key(KeyEvent.KEYCODE_DPAD_CENTER) }
        // The star keys below go to the view with id divider inside the review sheet.
        val stars = (details.supportFragmentManager.findFragmentByTag("SendReviewBD") as DialogFragment).requireView().findViewById<View>(R.id.divider)
        stars.key(KeyEvent.KEYCODE_DPAD_UP); stars.key(KeyEvent.KEYCODE_DPAD_UP)
        start.shot(details, "stub-tv-rating")
        stars.key(KeyEvent.KEYCODE_DPAD_CENTER)
        // single fails if this user has no review or more than one, so the rating must be sent
        // exactly once.
        val mine = start.server.reviews.map { it.asJsonObject }.single { it.getAsJsonObject("user").get("email").asString == email }
        // The banner film is 101. An empty comment shows that nothing was typed.
        assertEquals(101 to "", mine.get("movieId").asInt to mine.get("reviewComment").asString)
        // A lower bound, not an exact value, because the two up steps start from a rating the test
        // does not set.
        assertTrue(mine.get("reviewRate").asDouble >= 3)
    }
}

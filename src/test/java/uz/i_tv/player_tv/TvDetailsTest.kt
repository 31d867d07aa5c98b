/*
 * Opens MovieDetailsActivity directly with a movie_id extra and works its buttons and lists with
 * OK presses, the same way the TV home would. The films differ in the stub data: 101 is shown with
 * cast, similar films and favourites, 102 as unpaid, and 201 as a series. Tests that call signIn()
 * run with a server session and authenticated preferences; the others run signed out. When a press
 * starts another screen, opens() checks the target class and builds that screen from the same
 * intent, so the chain can continue.
 */
package uz.i_tv.player_tv

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uz.i_tv.player_tv.ui.content.MovieDetailsActivity
import uz.i_tv.player_tv.ui.content.actor_details.ActorDetailsScreen
import uz.i_tv.player_tv.ui.content.series.SeriesScreen
import uz.i_tv.stub.StubServer.Companion.arr
import uz.i_tv.stub.StubServer.Companion.int
import uz.i_tv.stub.StubServer.Companion.obj

/** Details, a person's films, buy (unpaid), series: MovieDetailsActivity as the home opens it (movie_id). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class TvDetailsTest : TvScreensTestBase() {

    /**
     * The session stored under "tv-device" together with the preference flag is what makes this
     * run count as signed in; tests that skip it run signed out.
     */
    private fun signIn() {
        server.addUser("tv@example.com", "secret123")
        server.sessions["tv-device"] = obj("email" to "tv@example.com", "token" to "t", "devType" to "Android TV")
        prefs.isAuthenticated = true
    }

    /**
     * The activity is built with the application context and the movie_id extra, then idled so
     * that its loads complete before any assertion.
     */
    private fun details(movieId: Int): MovieDetailsActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MovieDetailsActivity::class.java).putExtra("movie_id", movieId)
        return Robolectric.buildActivity(MovieDetailsActivity::class.java, intent).setup().get().also { idle() }
    }

    /** Focuses the view (as the D-pad leaves it) and presses OK on it (also inside a dialog's window). */
    private fun ok(view: View) {
        view.requestFocus()
        // A key down followed by a key up makes one OK press, dispatched to the focused view
        // itself.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { view.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_DPAD_CENTER)) }
        idle()
    }

    /**
     * This takes the next started intent, fails if it targets another class, and then runs that
     * screen from the same intent.
     */
    private fun <T : Activity> Activity.opens(cls: Class<T>): T {
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    @Test
    fun detailsTrailerSimilarAndFavourite() {
        signIn()
        val screen = details(101)
        val texts = screen.findViewById<View>(android.R.id.content).texts()
        // Title, genre and rating from the stub data must all appear somewhere in the screen's
        // text.
        assertTrue(texts.containsAll(listOf("The Long Road", "Drama", "7.1")))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.trailerBtn).visibility)
        // The similar list holds the films of module 2 minus one; for example, five such films in
        // the stub data would give four rows.
        assertEquals(server.list("movies").count { it.int("moduleId") == 2 } - 1, screen.findViewById<RecyclerView>(R.id.similarMoviesRv).adapter!!.itemCount)
        ok(screen.findViewById(R.id.watchedCheck))
        // The OK press on the check box must store 101 in the user's favourites on the server.
        assertTrue(server.users.getValue("tv@example.com").getAsJsonArray("favourites").any { it.asInt == 101 })
        assertEquals(screen.getString(R.string.tv_in_favorites), screen.findViewById<android.widget.CheckBox>(R.id.watchedCheck).text)
    }

    @Test
    fun aPersonsFilms() {
        val screen = details(101)
        val actors = screen.findViewById<RecyclerView>(R.id.actorsRv)
        // The first actor row opens the person's screen.
        ok(actors.getChildAt(0))
        val person = screen.opens(ActorDetailsScreen::class.java)
        assertTrue(person.findViewById<View>(android.R.id.content).texts().contains("Aziz Karimov"))
        val films = person.findViewById<RecyclerView>(R.id.actorMoviesRv)
        assertEquals(View.VISIBLE, films.visibility)
        // The stub data gives this person a single film, the one just opened.
        assertEquals(1, films.adapter!!.itemCount)
        ok(films.getChildAt(0))
        assertEquals(101, shadowOf(person).nextStartedActivity.getIntExtra("movie_id", -1))
    }

    @Test
    fun buyAnswersUnpaid() {
        signIn()
        val screen = details(102)
        // Pressing play on film 102 shows the buy dialog rather than starting playback.
        ok(screen.findViewById(R.id.playBtn))
        val buy = screen.supportFragmentManager.findFragmentByTag("MovieBuyDialog") as androidx.fragment.app.DialogFragment
        val tickets = buy.requireView().findViewById<RecyclerView>(R.id.episodeList)
        assertEquals(1, tickets.adapter!!.itemCount)
        ok(tickets.getChildAt(0))
        // The confirmation dialog is shown in the buy dialog's parent manager, beside it, not
        // inside it.
        val confirm = buy.parentFragmentManager.findFragmentByTag("buyContentDialogConfirm") as androidx.fragment.app.DialogFragment
        ok(confirm.requireView().findViewById(R.id.okButton))
        // The refusal arrives as a toast with a custom view, so its text is read from that view.
        assertTrue(org.robolectric.shadows.ShadowToast.getLatestToast().view!!.texts().any { it.startsWith("Not enough money") })
        // The balance is zero, so no purchase may be recorded.
        assertEquals(0, server.users.getValue("tv@example.com").arr("purchases").size())
    }

    @Test
    fun playWithoutSignInAsksToSignIn() {
        val screen = details(102)
        ok(screen.findViewById(R.id.playBtn))
        // Signed out, play opens AuthActivity instead.
        assertEquals(uz.i_tv.player_tv.ui.auth.AuthActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun seriesSeasonsAndEpisodes() {
        signIn()
        // Subscription 91 lets play on series 201 open the seasons screen instead of a buy dialog.
        server.users.getValue("tv@example.com").arr("subscriptions").add(obj("subscriptionId" to 91))
        val screen = details(201)
        ok(screen.findViewById(R.id.playBtn))
        val series = screen.opens(SeriesScreen::class.java)
        assertEquals(screen.getString(R.string.season_number, "1"), series.findViewById<android.widget.TextView>(R.id.seasonTv).text)
        val episodes = series.findViewById<RecyclerView>(R.id.serialsRv)
        assertEquals(2, episodes.adapter!!.itemCount)
        ok(episodes.getChildAt(0))
        // The player activity is checked by its class name as a string.
        assertEquals("uz.i_tv.media_player_tv.uiTV.serials.SerialsPlayerTVActivity", shadowOf(series).nextStartedActivity?.component?.className)
    }
}

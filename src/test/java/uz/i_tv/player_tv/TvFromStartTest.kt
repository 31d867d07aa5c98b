/*
 * Starts the TV app from its launcher home through the AppStart harness and moves around only with
 * D-pad keys and OK, recording which screen each path starts. The home comes up signed out or
 * signed in, keys() sends codes through the harness, and started() reduces the next started intent
 * to its simple class name. Where a path continues into another screen, that intent is opened,
 * given time to load and a frame, and then driven in the same way.
 */
package uz.i_tv.player_tv

import android.app.Activity
import android.view.KeyEvent
import android.view.KeyEvent.KEYCODE_DPAD_CENTER as OK
import android.view.KeyEvent.KEYCODE_DPAD_DOWN as DOWN
import android.view.KeyEvent.KEYCODE_DPAD_LEFT as LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT as RIGHT
import android.view.KeyEvent.KEYCODE_DPAD_UP as UP
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uz.i_tv.player.AppStart
import uz.i_tv.stub.StubServer
import uz.i_tv.stub.StubServer.Companion.obj

/** The TV screens reached from the launcher, through the TV home's own views, with D-pad keys and OK. */
@RunWith(RobolectricTestRunner::class)
class TvFromStartTest {
    private val start = AppStart(tv = true)

    @After fun stop() = start.stop()

    private fun home(signedIn: Boolean = false): Activity = start.tvHome(signedIn)

    private fun Activity.keys(vararg codes: Int) = start.keys(this, *codes)

    /**
     * This gives null when nothing was started.
     */
    private fun started() = start.nextStarted()?.component?.className?.substringAfterLast('.')

    @Test
    fun topBarOpensSearchLibraryNotificationsSettingsAndSignIn() {
        val home = home()
        home.keys(UP, OK) // focus starts on the banner: up to the top bar
        assertEquals("SearchActivity", started())
        // Four RIGHT and OK steps walk the rest of the top bar, and after each step the screen
        // that was started is read.
        val seen = listOf(1, 2, 3, 4).map { home.keys(RIGHT, OK); started() }
        assertEquals(listOf("LibraryActivity", "NotificationsActivity", "SettingsActivity", "AuthActivity"), seen)
    }

    @Test
    fun catalogueTilesOpenLiveTvVideoClubLiveEventsAndRadio() {
        val home = home()
        home.keys(DOWN, OK) // from the banner down to the first tile
        // The four tiles in order are live TV, video club, live events and radio.
        val seen = listOf(started()) + listOf(1, 2, 3).map { home.keys(RIGHT, OK); started() }
        assertEquals(listOf("TVPreviewActivity", "CatalogsActivity", "LiveStreamsActivity", "RadiosActivity"), seen)
        // From the radio tile, two LEFT presses reach the second tile, the video club.
        home.keys(LEFT, LEFT, OK)
        // The catalogue needs a second for its data and a drawn frame before its focus path works.
        val cat = start.open(start.nextStarted()!!).get().also { start.waitFor(1000); AppStart.frame(it) }
        cat.keys(RIGHT, OK) // from the category menu to the first film
        assertEquals("MovieDetailsActivity", started())
    }

    @Test
    fun backAsksBeforeLeaving() {
        val home = home()
        // With focus in a row, BACK only returns focus to the banner, so no exit dialog appears
        // yet.
        home.keys(DOWN, KeyEvent.KEYCODE_BACK) // from a row: back to the banner
        assertEquals(null, (home as FragmentActivity).supportFragmentManager.findFragmentByTag("ConfirmExitBD"))
        home.keys(KeyEvent.KEYCODE_BACK)
        // A second BACK, now on the banner, shows the exit confirmation.
        assertEquals(true, (home.supportFragmentManager.findFragmentByTag("ConfirmExitBD") as DialogFragment).dialog?.isShowing)
    }

    @Test
    fun bannerOpensDetailsAndItsButtons() {
        val home = home()
        home.keys(OK)
        val intent = start.nextStarted()!!
        // Comparing a pair reports both the screen and the film id on failure.
        assertEquals("MovieDetailsActivity" to 101, intent.component!!.className.substringAfterLast('.') to intent.getIntExtra("movie_id", 0))
        val details = start.open(intent).get().also { start.waitFor(1000); AppStart.frame(it) }
        details.findViewById<View>(R.id.playBtn).requestFocus() // the screen opens with its scroll view focused
        // Signed out, play starts the sign-in screen.
        details.keys(OK) // play, signed out
        assertEquals("AuthActivity", started())
        // DOWN from the play button reaches the cast row.
        details.keys(DOWN, OK) // the cast row
        assertEquals("ActorDetailsScreen", started())
        details.keys(DOWN, OK) // similar films
        assertEquals("MovieDetailsActivity", started())
    }

    @Test
    fun signedInProfileThenBuyFromTheBanner() {
        // Setting film 101's payment type to "content" makes play show the buy dialog for the
        // signed-in user.
        start.server.list("movieDetails").first { it.get("movieId").asInt == 101 }.getAsJsonObject("paymentParams").addProperty("paymentType", "content")
        val home = home(signedIn = true)
        // The fifth top-bar item, sign-in when signed out, opens the profile when signed in.
        home.keys(UP, RIGHT, RIGHT, RIGHT, RIGHT, OK)
        val pi = start.nextStarted()!!
        val profile = start.open(pi).get() as FragmentActivity
        start.waitFor(1000); AppStart.frame(profile)
        // Six DOWN presses step through the seven tabs; each tab adds its page fragment, whose tag
        // ends in Screen or Page.
        repeat(6) { profile.keys(DOWN) } // down the profile's tabs, each shows its page
        assertEquals(listOf("AccountDetailsScreen", "SessionsScreen", "SubscriptionPage", "PaymentsScreen", "PaymentHistoryScreen",
            "PromocodeScreen", "SupportScreen"), profile.supportFragmentManager.fragments.mapNotNull { it.tag?.takeIf { t -> t.endsWith("Screen") || t.endsWith("Page") } })
        assertEquals("ProfileActivity", pi.component!!.className.substringAfterLast('.'))
        home.keys(DOWN, OK) // top bar -> banner, OK
        val details = start.open(start.nextStarted()!!).get().also { start.waitFor(1000); AppStart.frame(it) }
        details.findViewById<View>(R.id.playBtn).requestFocus()
        details.keys(OK)
        assertEquals(true, ((details as FragmentActivity).supportFragmentManager.findFragmentByTag("MovieBuyDialog") as DialogFragment).dialog?.isShowing)
    }

    @Test
    fun signedInPlayFromTheBannerStartsThePlayer() { // a free film plays
        val home = home(signedIn = true)
        // The subscription is added before the details screen opens, so its load sees that the
        // film is covered.
        with(StubServer) { start.server.users.getValue("viewer@example.com").arr("subscriptions").add(obj("subscriptionId" to 91)) }
        home.keys(OK)
        val details = start.open(start.nextStarted()!!).get().also { start.waitFor(1000); AppStart.frame(it) }
        details.findViewById<View>(R.id.playBtn).requestFocus()
        details.keys(OK)
        val player = start.nextStarted()!!
        // The player intent carries the same movie_id as the details screen.
        assertEquals("MoviePlayerTVActivity" to 101, player.component!!.className.substringAfterLast('.') to player.getIntExtra("movie_id", 0))
    }
}

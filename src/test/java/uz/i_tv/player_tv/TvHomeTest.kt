/*
 * Robolectric tests in a television configuration that start HomeActivity2 against the base
 * class's stub server. They seed catalogue modules, a signed-in user and a viewing record, then
 * press D-pad keys to check which screen the home starts and how its top bar shrinks. Each test
 * leaves touch mode before building the activity, so keys move focus. It then idles and calls
 * frame() so the rows are laid out before any key is sent. Results are read from intents the
 * activity shadow records and from view state such as adapter counts and layout params.
 */
package uz.i_tv.player_tv

import android.content.Intent
import android.view.KeyEvent
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uz.i_tv.player_tv.ui.page_catalogue.radio.RadiosActivity
import uz.i_tv.player_tv.ui.page_home.HomeActivity2
import uz.i_tv.stub.StubServer.Companion.obj

/** The TV home as SplashActivity opens it, filled from the stub server and driven with D-pad keys and OK. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class TvHomeTest : TvScreensTestBase() {
    /** Idles, then a layout pass, as the next frame would make. */
    private fun android.app.Activity.frame() = repeat(3) {
        // Each of the three rounds runs idle(), advances the main looper by 100 ms so delayed
        // posts fire, then lays the window out again. Repeating lets work posted by one layout,
        // such as scrolling to focus, settle before the next assertion.
        idle(); org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); window.decorView.run {
            // force() marks the view and every descendant as needing layout, recursing through
            // ViewGroup children, so the measure below covers the whole tree and not only views
            // already marked dirty.
            fun android.view.View.force() { forceLayout(); (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).forEach { g.getChildAt(it).force() } } }
            // EXACTLY specs at the decor view's current width and height, and layout at its
            // current bounds, keep the window size fixed while its children are placed again.
            force(); measure(android.view.View.MeasureSpec.makeMeasureSpec(width, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(height, android.view.View.MeasureSpec.EXACTLY)); layout(left, top, right, bottom)
        }
    }

    /**
     * Seeds three modules of which the home shows two, a user with one saved viewing position and
     * a session for them. It then checks the rows, that OK on the tile row starts RadiosActivity,
     * and that OK on the first selection row starts MovieDetailsActivity.
     */
    @Test
    fun homeRowsOpenTheirScreens() {
        // Catalogue tiles: the home keeps radio (24, 7) and the video club (2, 2), in this order, and drops the rest
        server.data.add("modules", JsonArray().apply {
            add(obj("moduleId" to 24, "moduleTitle" to "Radio", "moduleType" to 7, "files" to obj("imageUrl" to "m/24.png")))
            // Module 5 with moduleType 9 is the one the text check below expects to be dropped:
            // its title "Other" must not appear.
            add(obj("moduleId" to 5, "moduleTitle" to "Other", "moduleType" to 9, "files" to obj("imageUrl" to "m/5.png")))
            add(obj("moduleId" to 2, "moduleTitle" to "Films", "moduleType" to 2, "files" to obj("imageUrl" to "m/2.png")))
        })
        val email = "viewer@example.com"
        // The one views entry, at lastPosition 600, is what the home's continue-watching row is
        // expected to show.
        server.addUser(email, "secret123", "Viewer").add("views", JsonArray().apply {
            add(obj("fileId" to 11, "movieId" to 102, "lastPosition" to 600, "watchedAt" to "1"))
        })
        // The server session and the prefs flags name the same login, so the server and the app
        // agree on who is signed in.
        server.sessions["tv-device"] = obj("email" to email, "token" to "tk", "devType" to "Android TV")
        prefs.isAuthenticated = true; prefs.loginKey = email
        // Out of touch mode, focus follows key events as on a remote, which the D-pad presses
        // below need.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false)

        val home = Robolectric.buildActivity(HomeActivity2::class.java, Intent(ApplicationProvider.getApplicationContext(),
            HomeActivity2::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get()
        idle(40); home.frame()
        val texts = home.window.decorView.texts()
        // The full text list is the failure message, so a failed run shows what the home did
        // render. "2021" and "Dramas" come from data this test does not add.
        assertTrue(texts.toString(), texts.containsAll(listOf("2021", "Radio", "Video club", "Continue watching", "Dramas")) && "Other" !in texts)
        // rows: catalogue tiles, continue watching, one row per selection
        assertEquals(4, home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.moviesRV).adapter?.itemCount)

        home.key(KeyEvent.KEYCODE_DPAD_DOWN); home.frame() // banner -> catalogue tiles
        home.key(KeyEvent.KEYCODE_DPAD_CENTER)
        // nextStartedActivity takes the oldest recorded start off the queue, so this check
        // consumes the radio intent and the later check sees only the details start.
        assertEquals(RadiosActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        home.key(KeyEvent.KEYCODE_DPAD_DOWN); home.frame() // tiles -> continue watching
        home.key(KeyEvent.KEYCODE_DPAD_DOWN); home.frame() // continue watching -> first selection
        home.key(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(uz.i_tv.player_tv.ui.content.MovieDetailsActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun topBarFoldsAwayAsFocusGoesDownTheRows() {
        // One module, and no user is set up; the test only tracks the appBar's height as focus
        // moves down.
        server.data.add("modules", JsonArray().apply {
            add(obj("moduleId" to 24, "moduleTitle" to "Radio", "moduleType" to 7, "files" to obj("imageUrl" to "m/24.png")))
        })
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val home = Robolectric.buildActivity(HomeActivity2::class.java, Intent(ApplicationProvider.getApplicationContext(),
            HomeActivity2::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get()
        idle(40); home.frame()
        val bar = home.findViewById<android.view.View>(R.id.appBar)
        // full is read from the layout params after the first frame. It must be positive, or the
        // halving check below would hold with 0 and prove nothing.
        val full = bar.layoutParams.height
        assertTrue("full height $full", full > 0)
        home.key(KeyEvent.KEYCODE_DPAD_DOWN); home.frame() // banner -> first row: the bar is half hidden
        // Integer division: an odd full height rounds down, e.g. 161 expects 80.
        assertEquals(full / 2, bar.layoutParams.height)
        home.key(KeyEvent.KEYCODE_DPAD_DOWN); home.frame() // first row -> next row: the bar is hidden
        // This step checks the laid-out height rather than the params, so it needs the frame()
        // just before it to have placed the bar.
        assertEquals(0, bar.height)
    }
}

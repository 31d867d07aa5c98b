/*
 * Runs whole TV flows from the launcher through the AppStart harness: tvHome reaches the home,
 * keys sends key sequences to activities or dialogs, and each newly started screen is taken and
 * checked by its class's simple name. Tests add data to the stub server (movies, movie details,
 * selections) before the home is built, so the screens load it. They then wait and lay out a frame
 * before checking focus, sizes, texts or fragments found by tag. Some tests re-create the activity
 * partway through to check that a dialog fragment comes back and still answers keys.
 */
package uz.i_tv.player_tv

import android.app.Activity
import android.view.KeyEvent.KEYCODE_BACK as BACK
import android.view.KeyEvent.KEYCODE_DPAD_CENTER as OK
import android.view.KeyEvent.KEYCODE_DPAD_DOWN as DOWN
import android.view.KeyEvent.KEYCODE_DPAD_UP as UP
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.JsonArray
import com.willy.ratingbar.BaseRatingBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import uz.i_tv.player.AppStart
import uz.i_tv.stub.StubServer.Companion.obj

/** TV screens worked from the launcher with D-pad keys and OK, each on data of the test's own. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TvScreensJobsTest {
    private val start = AppStart(tv = true)

    @After fun stop() = start.stop()

    /**
     * The started activity must have the given simple class name, so a wrong screen fails here
     * rather than at a later lookup.
     */
    private fun opened(screen: String): FragmentActivity = start.openStarted().also { assertEquals(screen, it.javaClass.simpleName) }
    private fun shot(a: Activity, name: String) = start.shot(a, "tvscreens-$name")
    private fun Activity.focused(): View? = window.decorView.findFocus()
    /**
     * Looks up the stub's details entry for movie 101, and throws if it is missing; the banner
     * tests add stills to this entry, so they rely on it being the film the banner opens.
     */
    private fun details101() = start.server.list("movieDetails").first { it.get("movieId").asInt == 101 }

    @Test
    fun searchAllOpensSearchByModuleWithResults() {
        // Deep copies of the first movie keep the original intact: 901 and 902 go in module 2 and
        // 903 in module 4, all titled "Jobs film <id>", so "Jobs" matches all three.
        for ((id, module) in listOf(901 to 2, 902 to 2, 903 to 4)) start.server.data.getAsJsonArray("movies").add(
            start.server.list("movies").first().deepCopy().apply { addProperty("movieId", id); addProperty("moduleId", module); addProperty("movieTitle", "Jobs film $id") })
        val home = start.tvHome()
        start.keys(home, UP, OK) // the top bar's search button
        val search = opened("SearchActivity")
        // setSelection(4) puts the cursor after the four typed characters, as typing would leave
        // it.
        search.findViewById<EditText>(R.id.searchEditText).apply { requestFocus(); setText("Jobs"); setSelection(4) } // typed
        // The wait and the frame let the results load and be laid out before DOWN moves focus into
        // the rows.
        start.waitFor(1000); AppStart.frame(search)
        start.keys(search, DOWN) // the first module's row, on its "All" card
        // "[All]" means the focused card has exactly one text, "All".
        assertEquals("[All]", AppStart.texts(search.focused()!!).toString())
        start.keys(search, OK)
        val byModule = opened("SearchByModuleScreen")
        start.waitFor(1000); AppStart.frame(byModule)
        val list = byModule.findViewById<RecyclerView>(R.id.recycler)
        shot(byModule, "search-by-module")
        // Only laid-out children are read; the expected list holds 901 and 902 in that order and
        // leaves out 903 from module 4.
        assertEquals(listOf("Jobs film 901", "Jobs film 902"), (0 until list.childCount).flatMap { AppStart.texts(list.getChildAt(it)) }.filter { it.startsWith("Jobs") })
    }

    @Test
    fun aStillOpensFullScreen() {
        // Two stills with ids 1 and 2 give the details screen a row of snapshot cards.
        details101().add("movieSnapshots", JsonArray().apply { for (i in 1..2) add(obj("snapshotId" to i, "files" to obj("imageUrl" to "still/$i.png"))) })
        val home = start.tvHome()
        start.keys(home, OK) // the banner's film
        val details = opened("MovieDetailsActivity")
        details.findViewById<View>(R.id.playBtn).requestFocus()
        start.keys(details, DOWN)
        assertEquals(R.id.snapshotCard1, details.focused()?.id)
        start.keys(details, OK)
        val viewer = details.supportFragmentManager.findFragmentByTag("SnapshotDialog") as DialogFragment
        start.waitFor(500)
        val window = viewer.dialog!!.window!!.decorView
        // The pager's first child is its inner RecyclerView, whose first child is the page on
        // show.
        val page = window.findViewById<ViewGroup>(R.id.viewPager).let { (it.getChildAt(0) as RecyclerView).getChildAt(0) }
        start.shot(window, "tvscreens-still")
        val screen = details.window.decorView
        // Uses integer maths: on a 1920x1080 screen, for example, the page needs a width of at
        // least 1728 and a height of at least 810.
        assertTrue("a still of ${page.width}x${page.height} on a screen of ${screen.width}x${screen.height}",
            page.width >= screen.width * 9 / 10 && page.height >= screen.height * 3 / 4)
    }

    @Test
    fun aRatingShowsItsConfirmationAndNewStars() {
        val home = start.tvHome(signedIn = true)
        start.keys(home, OK)
        val details = opened("MovieDetailsActivity")
        details.findViewById<View>(R.id.rateBtn).requestFocus()
        start.keys(details, OK)
        val rate = details.supportFragmentManager.findFragmentByTag("SendReviewBD") as DialogFragment
        // Three UPs then OK, sent to the dialog's window, give four stars.
        start.keys(rate.dialog!!, UP, UP, UP, OK) // four stars
        start.waitFor(1000); AppStart.frame(details)
        // The confirmation toast's own view is read for its message text.
        assertEquals(details.getString(R.string.tv_review_sent), ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.message)?.text?.toString())
        assertEquals(4f, details.findViewById<BaseRatingBar>(R.id.rating).rating)
        shot(details, "rated")
    }

    /** A sheet open while the screen is re-created (a configuration change) comes back, and Back still closes it. */
    @Test
    fun theCategoriesSheetComesBackAfterTheScreenIsRecreated() {
        val home = start.tvHome()
        start.keys(home, DOWN, OK) // the first tile: live TV
        // start.open returns the controller, which recreate needs below.
        val screen = start.open(start.nextStarted()!!).also { start.waitFor(1500); AppStart.frame(it.get()) }
        start.keys(screen.get(), DOWN, UP, OK) // the channel list, up to the categories button
        // The re-created activity is cast to FragmentActivity to reach its fragment manager.
        val preview = screen.recreate().get() as FragmentActivity
        start.waitFor(1000)
        // single() also checks that the screen holds exactly one fragment, since the sheet lives
        // in that fragment's child manager.
        val page = preview.supportFragmentManager.fragments.single()
        start.keys((page.childFragmentManager.findFragmentByTag("SelectCategoryBD") as DialogFragment).dialog!!, BACK)
        // Back on the restored sheet must remove its fragment.
        assertNull(page.childFragmentManager.findFragmentByTag("SelectCategoryBD"))
    }

    @Test
    fun theExitQuestionComesBackAfterTheScreenIsRecreated() {
        // Leaves touch mode so the key-driven focus acts as on a TV.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        start.launch()
        // pastSplash returns the home's controller, which is re-created below.
        val screen = start.pastSplash().also { start.waitFor(1500); AppStart.frame(it.get()) }
        start.keys(screen.get(), BACK) // from the banner
        val home = screen.recreate().get() as FragmentActivity
        start.waitFor(1000)
        val exit = home.supportFragmentManager.findFragmentByTag("ConfirmExitBD") as DialogFragment
        start.keys(exit.dialog!!, OK) // on "cancel", where the focus starts
        assertNull(home.supportFragmentManager.findFragmentByTag("ConfirmExitBD"))
        // Cancelling the exit question must leave the home open.
        assertFalse(home.isFinishing)
    }

    /** Needs AppStart.frame to lay out as a real frame does (requestLayout, not forceLayout): a forced pass makes the rows'
     *  scroll view jump to a stale focus rectangle, whichever way the rows were scrolled. */
    @Test
    fun homeBringsEachFocusedRowIntoView() {
        // Four selections with ids 81 to 84, each with one card for movie 101 in module 2, give
        // the home enough rows to page.
        for (s in 81..84) {
            start.server.data.getAsJsonArray("selections").add(obj("selectionId" to s, "selectionTitle" to "Row $s",
                "module" to obj("moduleId" to 2, "moduleTitle" to "Films", "moduleType" to 11), "selectionQueries" to JsonArray()))
            start.server.data.getAsJsonArray("selectionCards").add(obj("selectionId" to s, "movieId" to 101, "moduleId" to 2,
                "movieTitle" to "Card $s", "year" to 2024, "files" to obj("posterUrl" to "poster/$s.png")))
        }
        val home = start.tvHome()
        val bar = home.findViewById<View>(R.id.appBar)
        val seen = mutableListOf<View>()
        // Thirteen keys in all: seven DOWNs to the last row, then six UPs, with i from 0 to 12.
        for ((i, key) in (List(7) { DOWN } + List(6) { UP }).withIndex()) { // down to the last row, and back up
            start.keys(home, key); start.waitFor(800)
            // Distinct focused views are collected, so a key that left focus on a card already
            // seen adds nothing.
            val card = home.focused()!!.also { if (it !in seen) seen += it }
            // The card's top must be at or below the app bar's bottom, and its bottom at or above
            // the decor view's height.
            val y = IntArray(2).also { card.getLocationOnScreen(it) }[1]
            val barEnd = IntArray(2).also { bar.getLocationOnScreen(it) }[1] + bar.height
            shot(home, "home-row-$i")
            assertTrue("key $i: card at $y..${y + card.height}, the bar ends at $barEnd, the screen at ${home.window.decorView.height}",
                y >= barEnd && y + card.height <= home.window.decorView.height)
        }
        assertEquals(7, seen.size) // the tiles, the catalogue's and the selections' rows (the second page's too)
    }

    @Test
    fun categoriesReachedByUpFromTheChannelList() {
        val home = start.tvHome()
        start.keys(home, DOWN, OK) // the first tile: live TV
        val preview = opened("TVPreviewActivity")
        val list = preview.findViewById<RecyclerView>(R.id.channelsRv)
        start.keys(preview, DOWN)
        // Focus must land on the channel list's first item: its parent is the list and its adapter
        // position is 0.
        assertEquals(list, preview.focused()?.parent)
        assertEquals(0, list.getChildAdapterPosition(preview.focused()!!))
        start.keys(preview, UP)
        assertEquals(R.id.categoryButton, preview.focused()?.id)
        shot(preview, "categories-focused")
        start.keys(preview, OK)
        // The categories sheet is added to the child manager of the screen's only fragment, not to
        // the activity's.
        assertTrue(preview.supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("SelectCategoryBD") != null)
    }
}

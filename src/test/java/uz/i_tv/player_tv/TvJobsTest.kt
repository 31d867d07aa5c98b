/*
 * End-to-end TV flows driven through AppStart, which holds the stub server, starts the app in TV
 * mode, sends keys, waits, takes screenshots and opens the activities the app starts. Each test
 * seeds server data, calls home() to reach the loaded TV home, optionally signed in, then walks
 * the screens with D-pad codes. It follows each step into the next screen with nextStarted() or
 * openStarted(). Results are checked on the views and on the stub server's user records, such as
 * balance and subscriptions after a purchase. stop() runs after every test.
 */
package uz.i_tv.player_tv

import android.app.Activity
import android.app.Dialog
import android.view.KeyEvent
import android.view.KeyEvent.KEYCODE_DPAD_CENTER as OK
import android.view.KeyEvent.KEYCODE_DPAD_DOWN as DOWN
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT as RIGHT
import android.view.KeyEvent.KEYCODE_DPAD_UP as UP
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import uz.i_tv.media_player_tv.uiTV.players.MoviePlayerTVActivity
import uz.i_tv.media_player_tv.uiTV.tv.TVPlayerActivityTV
import uz.i_tv.player.AppStart
import uz.i_tv.stub.StubServer.Companion.arr
import uz.i_tv.stub.StubServer.Companion.int
import uz.i_tv.stub.StubServer.Companion.obj

/** TV screens worked from the launcher with D-pad keys and OK, each on data of the test's own. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TvJobsTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own AppStart built
     * with tv = true, and with it its own server.
     */
    private val start = AppStart(tv = true)
    /**
     * The account home(signedIn = true) passes to tvHome, and the key used to read that user back
     * from start.server.users.
     */
    private val email = "jobs@example.com"

    @After fun stop() = start.stop()

    /** Launcher -> splash -> TV home, its rows loaded; signed in as a registered account if asked. */
    private fun home(signedIn: Boolean = false): Activity {
        // Four modules, each pair being a module id and its moduleType. Titles are M plus the id,
        // so the tiles can be told apart.
        start.server.data.add("modules", JsonArray().apply {
            for ((id, type) in listOf(1 to 1, 2 to 2, 6 to 5, 24 to 7))
                add(obj("moduleId" to id, "moduleTitle" to "M$id", "moduleType" to type, "files" to obj("imageUrl" to "m/$id.png")))
        })
        // Tests that edit the user record, such as balance, coupons or subscriptions, do so only
        // after this call.
        return start.tvHome(signedIn, email)
    }

    /**
     * Both forwards pass the codes, in order, to AppStart.keys, so activities and dialogs are
     * pressed the same way.
     */
    private fun Activity.keys(vararg codes: Int) = start.keys(this, *codes)
    private fun Dialog.keys(vararg codes: Int) = start.keys(this, *codes)
    /**
     * The fragment must already be added under that tag with its dialog created; otherwise the
     * cast or !! throws and the test fails at that step.
     */
    private fun FragmentManager.dialog(tag: String): Dialog = (findFragmentByTag(tag) as DialogFragment).dialog!!

    /**
     * Simple class name of the next started activity, or null when nothing was started.
     */
    private fun startedName() = start.nextStarted()?.component?.className?.substringAfterLast('.')

    /**
     * Clones the first entry of a server list with deepCopy, so editing the clone leaves the
     * original alone, then appends it. E.g. copyOf("channels") setting channelId 31 adds a channel
     * that shares every other field with the first.
     */
    private fun copyOf(list: String, edit: JsonObject.() -> Unit) =
        start.server.data.getAsJsonArray(list).add(start.server.list(list).first().deepCopy().apply(edit))

    @Test
    fun liveTvTileCategoryChannelPlaysWithItsGuideAndSwitches() {
        // Category 3 goes after the stub's own categories, which the key comment below takes to be
        // News and Kids.
        start.server.data.getAsJsonArray("channelCategories").add(obj("categoryId" to 3, "categoryName" to "Sport"))
        // Channels 31 and 32 both go into category 3, each with its own stream path and a guide
        // entry with its own programme title.
        for (id in listOf(31, 32)) {
            copyOf("channels") {
                addProperty("channelId", id); addProperty("categoryId", 3); addProperty("channelTitle", "Sport $id")
                getAsJsonObject("files").addProperty("streamUrl", "live/$id.m3u8")
            }
            copyOf("epgGuide") { addProperty("channelId", id); getAsJsonObject("current").addProperty("programTitle", "Match $id") }
        }
        val home = home()
        home.keys(DOWN, OK) // the first tile: live TV
        val preview = start.openStarted() as FragmentActivity
        assertEquals("TVPreviewActivity", preview.javaClass.simpleName)
        // Focus is set on the category button directly instead of walked to with keys, so the test
        // does not depend on the page's focus order.
        preview.findViewById<View>(R.id.categoryButton).requestFocus()
        preview.keys(OK)
        // single() also asserts that the preview holds exactly one fragment; its child manager
        // shows the category sheet.
        val page = preview.supportFragmentManager.fragments.single()
        page.childFragmentManager.dialog("SelectCategoryBD").keys(DOWN, DOWN, OK) // News, Kids, Sport
        assertEquals("Sport", preview.findViewById<TextView>(R.id.categoryButton).text.toString())
        val list = preview.findViewById<RecyclerView>(R.id.channelsRv)
        assertEquals(2, list.adapter!!.itemCount)
        start.shot(preview, "tvjobs-live-channels")
        preview.keys(DOWN, OK)
        val intent = start.nextStarted()!!
        // A pair lets one assertion check both extras; 0 is what getIntExtra returns when an extra
        // is absent.
        assertEquals(31 to 3, intent.getIntExtra("channel_id", 0) to intent.getIntExtra("test_category_id", 0))
        val tv = start.open(intent).get() as TVPlayerActivityTV
        // A lambda, so each call reads the player's current item after the latest switch.
        val uri = { tv.exoPlayerInstance.currentMediaItem?.localConfiguration?.uri?.toString() }
        start.waitFor(1500)
        assertEquals(start.server.baseUrl + "live/31.m3u8", uri())
        // The leading " • " is part of the text before the programme title.
        assertEquals(" • Match 31", tv.findViewById<TextView>(uz.i_tv.media_player_tv.R.id.nowProgramTV).text.toString())
        tv.keys(KeyEvent.KEYCODE_CHANNEL_UP); start.waitFor(1500)
        // CHANNEL_UP moves from 31 to 32, and the adapter still holds 2 channels, so switching
        // stays within the Sport category.
        assertEquals(start.server.baseUrl + "live/32.m3u8" to 2, uri() to tv.channelsAdapter.currentList.size)
        tv.keys(KeyEvent.KEYCODE_CHANNEL_UP); start.waitFor(1500) // and round to the first again
        assertEquals(start.server.baseUrl + "live/31.m3u8" to 2, uri() to tv.channelsAdapter.currentList.size)
        tv.keys(UP) // the controls, with the guide
        start.shot(tv, "tvjobs-live-player")
    }

    /** The focused view of an activity's window, or of the dialog a fragment manager shows under a tag. */
    private fun Activity.focused(): View? = window.decorView.findFocus()

    @Test
    fun premiumCardTakesTheFocusAndBuysFromTheBalance() {
        // Two options: 30 days for 20000 and 90 days for 50000, both in UZS. The 50000 balance set
        // below exactly covers the 90-day option.
        val own = obj("subscriptionId" to 95, "subscriptionTitle" to "Jobs Premium", "subscriptionDescription" to "All of it",
            "files" to obj("imageUrl" to "sub/95.png"), "subscriptionFeatures" to JsonArray(), "subscriptionOptions" to JsonArray().apply {
                add(obj("optionId" to 951, "optionDays" to 30, "optionPrice" to 20000, "optionPriceNew" to 20000, "optionCurrency" to "UZS"))
                add(obj("optionId" to 952, "optionDays" to 90, "optionPrice" to 50000, "optionPriceNew" to 50000, "optionCurrency" to "UZS"))
            })
        start.server.data.getAsJsonArray("subscriptionInfo").add(own)
        // Empties primarySubscriptions in place and refills it with own first and the old entries
        // after it, so the new card comes first. rest must be a deep copy: if it were the same
        // array, the removals would empty it too.
        start.server.list("subscriptions").first().getAsJsonArray("primarySubscriptions").apply { val rest = deepCopy(); while (size() > 0) remove(0); add(own); addAll(rest) }
        val home = home(signedIn = true)
        // The balance is set on the server after home() has signed the account in.
        start.server.setBalance(email, 50000)
        home.keys(UP, RIGHT, RIGHT, RIGHT, RIGHT, OK) // the top bar's profile button
        val profile = start.openStarted() as FragmentActivity
        profile.keys(DOWN, DOWN, RIGHT, DOWN, UP) // account, sessions, subscriptions; into the page, down to Kids and back
        val card = profile.focused()!!
        // The focused view's parent must be the primary subscriptions list and its genreText must
        // read the new title, so focus landed on the new card.
        assertEquals(R.id.rvSubscriptionsPrimary to "Jobs Premium", (card.parent as View).id to card.findViewById<TextView>(R.id.genreText).text.toString())
        assertEquals(listOf(card), card.getFocusables(View.FOCUS_DOWN)) // no text inside it takes the focus from the card's key listener
        start.shot(profile, "tvjobs-subscriptions")
        profile.keys(OK)
        // The visible fragment is the subscriptions page; the period sheet is in its child
        // manager.
        val page = profile.supportFragmentManager.fragments.first { it.isVisible }
        page.childFragmentManager.dialog("SelectTariffPeriodBD").keys(DOWN, DOWN, DOWN, OK) // title, description, 30 days, 90 days
        val confirm = profile.supportFragmentManager.dialog("ConfirmBuyDialog")
        // Lets the confirm dialog finish loading before its pay button is focused.
        start.waitFor(800)
        confirm.findViewById<View>(R.id.btnPay).requestFocus()
        confirm.keys(OK)
        // The auto-renewal dialog is looked up in the manager that holds ConfirmBuyDialog.
        val fm = (profile.supportFragmentManager.findFragmentByTag("ConfirmBuyDialog") as DialogFragment).parentFragmentManager
        // Yes is chosen, so the stored subscription is expected to have isRenewal 1.
        fm.dialog("ConfirmAutoReniwalDialog").also { it.findViewById<View>(R.id.btnYes).requestFocus() }.keys(OK)
        start.waitFor(800)
        val user = start.server.users.getValue(email)
        // 50000 minus the 90-day price of 50000 leaves 0. Picking the 30-day option would leave
        // 30000 and fail here.
        assertEquals(0, user.int("balanceAmount"))
        // Exactly one subscription on the user, with the new title and renewal on.
        assertEquals(listOf("Jobs Premium" to 1), user.arr("subscriptions").map { it.asJsonObject.let { s -> s.get("tariffTitle").asString to s.int("isRenewal") } })
    }

    @Test
    fun settingsRowsTakeTheFocus() {
        val home = home()
        home.keys(UP, RIGHT, RIGHT, RIGHT, OK) // the top bar's settings button
        val settings = start.openStarted() as FragmentActivity
        settings.keys(DOWN) // from the language row down to the app type row, past the language's value
        assertEquals(R.id.appTypeItem, settings.focused()?.id)
        start.shot(settings, "tvjobs-settings")
        settings.keys(OK)
        // Any showing DialogFragment passes; which dialog OK on the app type row opens is not
        // checked.
        assertTrue(settings.supportFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true })
    }

    @Test
    fun allCardOfASelectionOpensTheVideoClub() {
        // Selection 65 in module 2 gets two cards, films 101 and 102, so its row ends in an All
        // card after them.
        start.server.data.getAsJsonArray("selections").add(obj("selectionId" to 65, "selectionTitle" to "Jobs picks",
            "module" to obj("moduleId" to 2, "moduleTitle" to "Films", "moduleType" to 11), "selectionQueries" to JsonArray()))
        for (id in listOf(101, 102)) start.server.data.getAsJsonArray("selectionCards").add(obj("selectionId" to 65, "movieId" to id, "moduleId" to 2,
            "movieTitle" to "Pick $id", "year" to 2024, "files" to obj("posterUrl" to "poster/$id.png")))
        val home = home()
        // Title of the row holding focus: the first text under the focused view's grandparent, or
        // under the whole window when there is no such view.
        fun row() = AppStart.texts((home.focused()?.parent?.parent as? View) ?: home.window.decorView).firstOrNull()
        // At most eight presses. Pressing stops once the focused row's title is the selection's,
        // so the number of rows above it may vary up to that.
        repeat(8) { if (row() != "Jobs picks") home.keys(DOWN) } // banner -> tiles -> the selections, down to the test's own
        repeat(2) { home.keys(RIGHT) } // past its two films to "All"
        assertEquals("[All]", AppStart.texts(home.focused()!!).toString())
        start.shot(home, "tvjobs-home-all-card")
        home.keys(OK)
        val intent = start.nextStarted()!!
        // The All card is expected to carry the selection id inside the "bundle" extra, not as a
        // top-level extra.
        assertEquals("VideoClubScreen" to 65, intent.component!!.className.substringAfterLast('.') to intent.getBundleExtra("bundle")!!.getInt("selection_id"))
    }

    @Test
    fun searchResultOpensItsDetails() {
        // Copies of the first movie: 901 in module 2 and 902 in module 4, both titled so the
        // search text "Jobs" matches them.
        for ((id, module) in listOf(901 to 2, 902 to 4)) copyOf("movies") { addProperty("movieId", id); addProperty("moduleId", module); addProperty("movieTitle", "Jobs film $id") }
        val home = home()
        home.keys(UP, OK) // the top bar's search button
        val search = start.openStarted()
        // setSelection(4) puts the cursor after the four letters, as if typed.
        search.findViewById<EditText>(R.id.searchEditText).apply { requestFocus(); setText("Jobs"); setSelection(4) } // typed
        // The wait lets the search answer arrive; frame() lays out the result rows before keys
        // move through them.
        start.waitFor(1000); AppStart.frame(search)
        search.keys(DOWN, DOWN, RIGHT) // the first module's row ("All" first), the second's, its film
        start.shot(search, "tvjobs-search")
        search.keys(OK)
        val intent = start.nextStarted()!!
        // 902 is expected because the keys end in the second module's row, which holds the module
        // 4 film.
        assertEquals("MovieDetailsActivity" to 902, intent.component!!.className.substringAfterLast('.') to intent.getIntExtra("movie_id", 0))
    }

    @Test
    fun activatedPromoCodesAreListed() {
        // Both codes go into the server's promo list first; after sign-in, copies are put into the
        // user's coupons, so the page is expected to list two.
        for (code in listOf("JOBS1", "JOBS2")) start.server.data.getAsJsonArray("promoCodes").add(obj("code" to code, "description" to "Code $code", "givenBy" to "Jobs"))
        val home = home(signedIn = true)
        val user = start.server.users.getValue(email)
        for (code in listOf("JOBS1", "JOBS2")) user.arr("coupons").add(start.server.list("promoCodes").first { it.get("code").asString == code }.deepCopy())
        home.keys(UP, RIGHT, RIGHT, RIGHT, RIGHT, OK)
        val profile = start.openStarted() as FragmentActivity
        profile.keys(DOWN, DOWN, DOWN, DOWN, DOWN) // to promo codes
        // A lambda, so each call finds whichever page is visible at that moment and reads its
        // count afresh.
        val list = { profile.supportFragmentManager.fragments.first { it.isVisible }.requireView().findViewById<RecyclerView>(R.id.list).adapter!!.itemCount }
        assertEquals(2, list())
        start.shot(profile, "tvjobs-promocodes")
        profile.keys(DOWN, UP) // support, and back
        // Still 2 after moving to support and back, so coming back to the page neither loses nor
        // repeats entries.
        assertEquals(2, list())
    }

    @Test
    fun moviePlayerTurnsOffSubtitlesNotThePicture() {
        val home = home(signedIn = true)
        start.server.users.getValue(email).arr("subscriptions").add(obj("subscriptionId" to 91))
        home.keys(OK) // the banner's film
        val details = start.openStarted()
        // The play button is focused directly before OK.
        details.findViewById<View>(R.id.playBtn).requestFocus()
        details.keys(OK)
        val player = start.openStarted() as MoviePlayerTVActivity
        val params = (player.exoPlayer.trackSelector as DefaultTrackSelector).parameters
        // Only the text track type may be disabled: subtitles are off while video and audio stay
        // selectable.
        assertEquals(setOf(C.TRACK_TYPE_TEXT), params.disabledTrackTypes)
        start.shot(player, "tvjobs-movie-player")
    }
}

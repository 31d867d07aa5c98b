/*
 * Robolectric tests that drive the TV app from its home screen with D-pad key codes and check the
 * texts, row layout and focus of the profile, account, film details, video club, live event,
 * player and sign-in screens. Each test first seeds the stub server reached through start with
 * sessions, users, reviews, tickets, modules or live streams. It then opens home with start.tvHome
 * and sends keys or requests focus on a view. It takes the next screen from start.openStarted, or
 * a dialog fragment looked up by its tag. The helpers texts, rows and movesTo turn what a screen
 * shows into assertions, and stop ends the shared start after every test.
 */
package uz.i_tv.player_tv

import android.app.Activity
import android.app.Dialog
import android.view.KeyEvent.KEYCODE_BACK as BACK
import android.view.KeyEvent.KEYCODE_DPAD_CENTER as OK
import android.view.KeyEvent.KEYCODE_DPAD_DOWN as DOWN
import android.view.KeyEvent.KEYCODE_DPAD_LEFT as LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT as RIGHT
import android.view.KeyEvent.KEYCODE_DPAD_UP as UP
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import uz.i_tv.player.AppStart
import uz.i_tv.player.drawn
import uz.i_tv.stub.StubServer.Companion.arr
import uz.i_tv.stub.StubServer.Companion.obj

/** TV screens read and walked with the remote from the launcher; each shows its texts, its rows and its focus. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TvScreensReadTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own AppStart, which
     * stop() ends afterwards.
     */
    private val start = AppStart(tv = true)
    /**
     * The account that tests pass to tvHome; the seeded sessions and subscriptions use the same
     * value so they belong to the signed-in user.
     */
    private val email = "viewer@example.com"

    @After fun stop() = start.stop()

    private fun texts(v: View) = AppStart.texts(v)
    /**
     * Throws when no fragment has the tag, because the null from findFragmentByTag cannot be cast
     * to a non-null DialogFragment, so looking a dialog up also asserts that it opened.
     */
    private fun dialog(fm: FragmentManager, tag: String) = fm.findFragmentByTag(tag) as DialogFragment
    /**
     * The dialog window's decor view, so lookups and texts cover the whole dialog; the !! fail the
     * test when the fragment has no dialog or window yet.
     */
    private val DialogFragment.root: View get() = dialog!!.window!!.decorView
    /**
     * Describes a view for failure messages: its class, the resource entry name of its id and of
     * its parent's id, and its texts; runCatching turns the exception thrown for a view without an
     * id resource into null.
     */
    private fun name(v: View) = "${v.javaClass.simpleName} ${runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()} in ${(v.parent as? View)?.let { p -> runCatching { p.resources.getResourceEntryName(p.id) }.getOrNull() }} ${texts(v)}"
    /**
     * The view holding focus in the window; the !! fails the test when nothing is focused, as in
     * the Dialog variant below.
     */
    private fun Activity.focused(): View = window.decorView.findFocus()!!
    private fun Dialog.focused(): View = window!!.decorView.findFocus()!!

    /** The view takes the focus with the key and is drawn otherwise than before: the focus is seen. */
    private fun movesTo(press: () -> Unit, to: View) {
        // The bitmap is taken before the key, so a focus change that paints nothing new fails even
        // when isFocused turns true.
        val before = to.drawn()
        press()
        assertTrue(to.isFocused)
        assertFalse(before.sameAs(to.drawn()))
    }

    /** A list shows its rows one under another, each of a row's height, not one row a screen. */
    private fun rows(list: RecyclerView, n: Int) {
        // All n rows must be laid out as children at once; rows a screen high would leave fewer
        // children laid out.
        assertEquals(n, list.childCount)
        // The last row's bottom must lie between 1 and the root height: 0 means rows of no height,
        // and past the root means the rows do not all fit, e.g. three rows in a 1080-pixel root
        // need a bottom in 1..1080.
        val bottom = list.getChildAt(n - 1).bottom
        assertTrue("rows fit on the screen", bottom in 1..list.rootView.height)
    }

    @Test
    fun profileSessionsSubscriptionsAndPromoCode() {
        val home = start.tvHome(signedIn = true, email = email)
        // Two more sessions of this account besides the device itself, keyed other-0 and other-1;
        // the list shows each as brand with model in brackets, so three rows are expected:
        // Brand0(Phone 0), Brand1(Phone 1) and This device.
        repeat(2) { start.server.sessions["other-$it"] = obj("email" to email, "token" to "t$it", "devType" to "Android",
            "devModel" to "Phone $it", "devBrand" to "Brand$it", "signedAt" to "01.12.2026 10:0$it") }
        start.keys(home, UP, RIGHT, RIGHT, RIGHT, RIGHT, OK) // the top bar's profile button
        // The activity started by the OK is taken as the profile screen.
        val profile = start.openStarted()
        start.keys(profile, DOWN, RIGHT) // the sessions tab, into its list
        val sessions = profile.findViewById<RecyclerView>(R.id.sessionsRV)
        rows(sessions, 3)
        // The focused view's parent is the list, so RIGHT moved the focus into a row and not just
        // onto the tab.
        assertEquals(sessions, profile.focused().parent)
        assertTrue(texts(sessions).containsAll(listOf("Brand0(Phone 0)", "Brand1(Phone 1)", "This device")))
        start.shot(profile, "tvread-sessions")
        start.keys(profile, LEFT) // back to the tabs
        // The focus is checked before each DOWN, so the walk stops on thirdOption however many of
        // the three steps it takes.
        repeat(3) { if (profile.focused().id != R.id.thirdOption) start.keys(profile, DOWN) } // down to subscriptions
        start.keys(profile, RIGHT) // into the page
        // The first card gets the focus directly rather than by key, and OK then opens its tariff
        // periods.
        profile.findViewById<RecyclerView>(R.id.rvSubscriptionsPrimary).getChildAt(0).requestFocus() // the first card
        start.keys(profile, OK)
        // The visible fragment is the subscriptions page, whose child manager holds the periods
        // dialog.
        val page = profile.supportFragmentManager.fragments.first { it.isVisible }
        val periods = dialog(page.childFragmentManager, "SelectTariffPeriodBD")
        periods.root.findViewById<RecyclerView>(R.id.rvPeriods).getChildAt(0).requestFocus()
        start.keys(periods.dialog!!, OK)
        // The confirm dialog is in the activity's manager, not the page's, and the renewal dialog
        // is looked up in whichever manager holds the confirm dialog.
        val confirm = dialog(profile.supportFragmentManager, "ConfirmBuyDialog")
        confirm.root.findViewById<View>(R.id.btnPay).requestFocus()
        start.keys(confirm.dialog!!, OK)
        val renewal = dialog(confirm.parentFragmentManager, "ConfirmAutoReniwalDialog")
        // The texts must be, in order, the question, Yes and No; the message prints the actual
        // list when it differs.
        assertEquals(texts(renewal.root).toString(), listOf("Renew the subscription automatically when its term ends?", "Yes", "No"), texts(renewal.root))
        renewal.root.findViewById<View>(R.id.btnYes).requestFocus()
        // From Yes, DOWN must reach No, so the buttons are stacked and the focused one is drawn
        // differently.
        movesTo({ start.keys(renewal.dialog!!, DOWN) }, renewal.root.findViewById(R.id.btnNo))
        start.shot(renewal, "tvread-auto-renewal")
    }

    @Test
    fun promoCodeDialog() {
        val home = start.tvHome(signedIn = true, email = email)
        start.keys(home, UP, RIGHT, RIGHT, RIGHT, RIGHT, OK)
        val profile = start.openStarted()
        start.keys(profile, DOWN, DOWN, DOWN, DOWN, DOWN) // to promo codes
        // The page's action button gets the focus directly before OK opens the dialog.
        profile.findViewById<View>(R.id.actionButton).requestFocus()
        start.keys(profile, OK)
        val page = profile.supportFragmentManager.fragments.first { it.isVisible }
        // The dialog is searched for in both the page's child manager and the activity's manager,
        // so the test passes whichever one shows it; first throws if neither has the tag.
        val promo = (page.childFragmentManager.fragments + profile.supportFragmentManager.fragments).first { it.tag == "AddPromocodeDialog" } as DialogFragment
        val field = promo.root.findViewById<EditText>(R.id.edPromoCodeActivation)
        // The first text is the dialog's title and the field's hint names the input; a single pair
        // assertion checks both.
        assertEquals("Activate a promo code" to "Promo code", texts(promo.root).first() to field.hint.toString())
        assertEquals("Activate", field.imeActionLabel.toString())
        // The field holds the focus as soon as the dialog opens, so typing needs no focus move
        // first.
        assertTrue(field.isFocused)
        start.shot(promo, "tvread-promo-code")
    }

    @Test
    fun accountEditProfileChangePasswordMySubscriptions() {
        val home = start.tvHome(signedIn = true, email = email)
        // getValue throws if the stub server has no user for the account, so tvHome with signedIn
        // must have created it.
        val user = start.server.users.getValue(email)
        // Two subscriptions, 55 renewing (isRenewal 1) and 56 not (0); both are expected as rows
        // of the active list below.
        for ((id, renew) in listOf(55 to 1, 56 to 0)) user.arr("subscriptions").add(obj("userTariffId" to id, "tariffTitle" to "Plan $id",
            "tariffDays" to 30, "tariffPrice" to 39000, "tariffCurrency" to "UZS", "boughtAt" to "2026-12-01", "isRenewal" to renew,
            "module" to obj("moduleId" to 2, "moduleTitle" to "Films"), "remaining" to obj("remainingDays" to 20, "remainingHours" to 1, "remainingMinutes" to 2)))
        start.keys(home, UP, RIGHT, RIGHT, RIGHT, RIGHT, OK)
        val profile = start.openStarted()
        // Focuses a button of the profile, presses OK and returns the activity that starts; the
        // profile's views are still used for the next call.
        fun open(button: Int): FragmentActivity {
            profile.findViewById<View>(button).requestFocus()
            start.keys(profile, OK)
            return start.openStarted()
        }
        val edit = open(R.id.editProfileBtn)
        assertTrue(texts(edit.window.decorView).containsAll(listOf("Name", "Birth date (dd.mm.yyyy)", "Gender")))
        start.shot(edit, "tvread-edit-profile")
        val password = open(R.id.changePasswordBtn)
        val shown = texts(password.window.decorView)
        // New password must come before current password in the texts read from the window.
        assertTrue(shown.indexOf("New password") < shown.indexOf("Current password"))
        // DOWN must put the focus on the current-password field and redraw it.
        movesTo({ start.keys(password, DOWN) }, password.findViewById(R.id.currentPasswordText))
        start.shot(password, "tvread-change-password")
        val mine = open(R.id.mySubscriptionsBtn)
        // Both headings and the first plan's title must be among the texts; the message lists all
        // texts on failure.
        assertTrue(texts(mine.window.decorView).toString(), texts(mine.window.decorView).containsAll(listOf("Active", "Auto renewal", "Plan 55")))
        assertEquals(2, mine.findViewById<RecyclerView>(R.id.activeSubscriptionsRv).childCount)
        val active = mine.findViewById<RecyclerView>(R.id.activeSubscriptionsRv)
        active.getChildAt(1).requestFocus() // the last active subscription
        start.keys(mine, DOWN) // past the renewal heading, which takes no focus, to the renewal list
        // Comparing the focused view's parent with each list proves a row holds the focus, not a
        // heading; name() shows in the message where the focus went.
        assertEquals(name(mine.focused()), mine.findViewById<View>(R.id.subscriptionsRv), mine.focused().parent)
        start.keys(mine, UP) // and back
        assertEquals(name(mine.focused()), active, mine.focused().parent)
        start.shot(mine, "tvread-my-subscriptions")
    }

    @Test
    fun detailsReviewsStarsAndBuyOrRent() {
        // One review of film 101 rated 7 and, below, two rated 5 (ids 3 and 4); with Beautiful
        // film., which the server already had, the list should show four rows.
        start.server.reviews.add(obj("movieId" to 101, "reviewId" to 2, "reviewRate" to 7.0, "reviewComment" to "Slow but fine.",
            "createdAt" to "03.11.2026 10:00", "user" to obj("userId" to 901, "email" to "critic@example.org")))
        for (id in 3..4) start.server.reviews.add(obj("movieId" to 101, "reviewId" to id, "reviewRate" to 5.0, "reviewComment" to "Review $id.",
            "createdAt" to "04.11.2026 10:00", "user" to obj("userId" to 900 + id, "email" to "r$id@example.org")))
        // The payment type of film 101's details is set to content before home loads anything.
        start.server.list("movieDetails").first { it.get("movieId").asInt == 101 }.getAsJsonObject("paymentParams").addProperty("paymentType", "content")
        // For both tickets and rentTickets, the first entry is copied and set to film 101, nested
        // tickets included, so the film has a buy and a rent offer; ?. skips an entry that has no
        // nested tickets array.
        for (list in listOf("tickets", "rentTickets")) start.server.data.getAsJsonArray(list).add(start.server.list(list).first().deepCopy().apply {
            addProperty("movieId", 101); addProperty("ticketId", 601)
            getAsJsonArray("tickets")?.forEach { it.asJsonObject.addProperty("movieId", 101); it.asJsonObject.addProperty("ticketId", 602) } })
        val home = start.tvHome(signedIn = true, email = email)
        start.keys(home, OK) // the banner's film
        val details = start.openStarted()
        details.findViewById<View>(R.id.allComments).requestFocus()
        start.keys(details, OK)
        val reviews = start.openStarted()
        val list = reviews.findViewById<RecyclerView>(R.id.reviewsRv)
        rows(list, 4)
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Beautiful film.", "Slow but fine.", "Review 4.")))
        // The focus is put on the first review, and DOWN must then move it to the second and
        // redraw it.
        movesTo({ list.getChildAt(0).requestFocus(); start.keys(reviews, DOWN) }, list.getChildAt(1))
        start.shot(reviews, "tvread-reviews")
        details.findViewById<View>(R.id.rateBtn).requestFocus()
        start.keys(details, OK)
        val rate = dialog(details.supportFragmentManager, "SendReviewBD")
        val stars = rate.root.findViewById<RecyclerView>(R.id.itemList)
        // Ten stars, the tenth one's right edge inside the dialog width, so all ten fit on one
        // row.
        assertEquals(10, stars.childCount)
        assertTrue(stars.getChildAt(9).right <= rate.root.width)
        // The divider, not a star, holds the focus when the dialog opens.
        assertTrue(rate.root.findViewById<View>(R.id.divider).isFocused)
        assertTrue(texts(rate.root).first().startsWith("Your rating"))
        start.shot(rate, "tvread-stars")
        // BACK closes the rating dialog before play is pressed on the details screen.
        start.keys(rate.dialog!!, BACK)
        // A balance of 20000 covers the 15000 UZS purchase made below.
        start.server.setBalance(email, 20000)
        details.findViewById<View>(R.id.playBtn).requestFocus()
        start.keys(details, OK)
        val buy = dialog(details.supportFragmentManager, "MovieBuyDialog")
        start.waitFor(800)
        // The order must be: the title, the Buy heading, its 4K file with price, the Rent heading,
        // then its 4K file.
        assertEquals(listOf("Buy or rent the film", "Buy", "4K - 15000 UZS", "Rent", "4K"), texts(buy.root))
        // The focus starts on a row of episodeList, which holds the buy offers here.
        assertEquals(R.id.episodeList, (buy.dialog!!.focused().parent as View).id)
        start.shot(buy, "tvread-buy")
        start.keys(buy.dialog!!, OK) // buy the 4K file: confirm it
        val sure = dialog(details.supportFragmentManager, "buyContentDialogConfirm")
        sure.root.findViewById<View>(R.id.okButton).requestFocus()
        start.keys(sure.dialog!!, OK)
        start.waitFor(800)
        // After buying, a Purchased section with the 4K file appears first, and the Buy and Rent
        // sections stay.
        assertEquals(listOf("Buy or rent the film", "Purchased", "4K", "Buy", "4K - 15000 UZS", "Rent", "4K"), texts(buy.root))
        start.shot(buy, "tvread-bought")
        buy.root.findViewById<RecyclerView>(R.id.castList).getChildAt(0).requestFocus()
        start.keys(buy.dialog!!, OK) // the rent's 4K
        val days = dialog(details.supportFragmentManager, "rentContentDialog")
        // The rent dialog shows only the term and the price.
        assertEquals(listOf("2 days", "5000 UZS"), texts(days.root))
        start.shot(days, "tvread-rent")
    }

    @Test
    fun videoClubFilter() {
        // Selection 65 of module 2 with no queries, whose two cards are films 101 and 102; the
        // test later walks down to this row by its title.
        start.server.data.getAsJsonArray("selections").add(obj("selectionId" to 65, "selectionTitle" to "Read picks",
            "module" to obj("moduleId" to 2, "moduleTitle" to "Read films", "moduleType" to 1), "selectionQueries" to JsonArray()))
        for (id in listOf(101, 102)) start.server.data.getAsJsonArray("selectionCards").add(obj("selectionId" to 65, "movieId" to id,
            "moduleId" to 2, "movieTitle" to "Pick $id", "year" to 2024, "files" to obj("posterUrl" to "poster/$id.png")))
        // add replaces the modules member of the Gson object, so home gets exactly four modules,
        // of types 1, 2, 5 and 7.
        start.server.data.add("modules", JsonArray().apply {
            for ((id, type) in listOf(1 to 1, 2 to 2, 6 to 5, 24 to 7))
                add(obj("moduleId" to id, "moduleTitle" to "M$id", "moduleType" to type, "files" to obj("imageUrl" to "m/$id.png")))
        })
        val home = start.tvHome()
        // The focused row's title: the first text of the focused card's grandparent, or of the
        // whole window when there is no grandparent view.
        fun row() = texts((home.focused().parent?.parent as? View) ?: home.window.decorView).firstOrNull()
        val seen = mutableListOf<String?>()
        // Presses DOWN at most 16 times and stops once the focused row's title is the added
        // selection or its module; seen keeps each passed title for the failure message.
        repeat(16) { if (row() !in setOf("Read picks", "Read films")) { seen += row(); start.keys(home, DOWN) } } // banner -> tiles -> the selections, down to the test's own
        // Presses RIGHT at most 12 times, until the focused card's texts are just All.
        repeat(12) { if (texts(home.focused()) != listOf("All")) start.keys(home, RIGHT) } // past its films to "All"
        assertEquals("$seen ${name(home.focused())}", listOf("All"), texts(home.focused()))
        start.keys(home, OK)
        val club = start.openStarted()
        club.findViewById<View>(R.id.filter).requestFocus()
        start.keys(club, OK)
        val filter = dialog(club.supportFragmentManager, "FilterDialog")
        start.waitFor(500)
        val shown = texts(filter.root)
        for ((label, value) in listOf("Genre" to R.id.genreView, "Country" to R.id.countryView, "Label" to R.id.studioView,
            "Audio language" to R.id.audioTrackView, "Year from" to R.id.yearFromView, "Year to" to R.id.yearToView))
            // Each filter value is found among the dialog's texts, and the text just before it
            // must be its label, e.g. the genre value must follow Genre.
            assertEquals(label, shown[shown.indexOf(filter.root.findViewById<TextView>(value).text.toString()) - 1])
        assertTrue(filter.root.findViewById<View>(R.id.genreView).isFocused)
        // Genre holds the focus first, and DOWN must move it to Country.
        movesTo({ start.keys(filter.dialog!!, DOWN) }, filter.root.findViewById(R.id.countryView))
        start.shot(filter, "tvread-filter")
    }

    @Test
    fun videoClubFilterKeepsNoChangeThatWasNotApplied() {
        start.tvHome()
        // Extras to start the screen with directly: module 2, selection -1 and an empty filter
        // model, with no walk through home.
        val bundle = android.os.Bundle().apply { putString("module_title", "Films"); putInt("module_id", 2); putInt("selection_id", -1)
            putInt("module_type", 1); putSerializable("filter", uz.i_tv.core_tv.model.content.RequestContentFilterModel()) }
        // The activity is opened straight from an intent with the bundle under the bundle key.
        val club = start.open(android.content.Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(),
            uz.i_tv.player_tv.ui.video_club.VideoClubScreen::class.java).putExtra("bundle", bundle)).get() as FragmentActivity
        start.waitFor(1000)
        fun openFilter(): DialogFragment {
            // Each opening focuses the filter button, presses OK and waits 500 ms before the
            // dialog is looked up by tag.
            club.findViewById<View>(R.id.filter).requestFocus(); start.keys(club, OK); start.waitFor(500)
            return dialog(club.supportFragmentManager, "FilterDialog")
        }
        var filter = openFilter()
        val hd = filter.root.findViewById<android.widget.CheckBox>(R.id.hdCheckBox)
        // OK on the focused HD box checks it inside the dialog.
        hd.requestFocus(); start.keys(filter.dialog!!, OK)
        assertTrue(hd.isChecked)
        start.keys(filter.dialog!!, BACK)               // closed without applying
        start.waitFor(500)
        filter = openFilter()
        // A freshly opened dialog must show HD unchecked, because the change was closed with BACK
        // and never applied.
        assertFalse(filter.root.findViewById<android.widget.CheckBox>(R.id.hdCheckBox).isChecked)
    }

    @Test
    fun liveEventCountdownWithItsUnits() {
        // The start time is in seconds, 2 days and 3 hours ahead: 2*86400 + 3*3600 = 183600
        // seconds after now, so the countdown's day count is 2.
        val soon = System.currentTimeMillis() / 1000 + 2 * 86400 + 3 * 3600
        // The list is emptied, the new stream added, then the old entries appended again from the
        // copy, so the event is the first row on the live screen.
        start.server.data.getAsJsonArray("liveStreams").apply { val rest = deepCopy(); while (size() > 0) remove(0)
            add(obj("streamId" to 45, "moduleId" to 6, "streamName" to "Soon Gig", "streamDescription" to "Later.", "streamStarts" to soon,
                "streamPrice" to 0, "streamCurrency" to "UZS", "files" to obj("imageUrl" to "live/45.png"), "params" to obj("isFree" to true, "isPurchased" to false)))
            addAll(rest) }
        val home = start.tvHome()
        start.keys(home, DOWN, RIGHT, RIGHT, OK) // the tiles: live events
        val live = start.openStarted()
        live.findViewById<android.view.ViewGroup>(R.id.liveRV).getChildAt(0).requestFocus() // the first event
        start.keys(live, OK)
        val event = start.openStarted()
        val timer = texts(event.findViewById(R.id.timer))
        // The timer's texts alternate number and unit, so index 0 is the day count 2 and indexes
        // 1, 3, 5 and 7 are the units d, h, min and s.
        assertEquals(listOf("2", "d", "h", "min", "s"), listOf(timer[0], timer[1], timer[3], timer[5], timer[7]))
        start.shot(event, "tvread-live-event")
    }

    @Test
    fun playerSettingsRowAndLiveTvReport() {
        val home = start.tvHome(signedIn = true, email = email)
        // The subscription is added after home is up but before the details open.
        start.server.users.getValue(email).arr("subscriptions").add(obj("subscriptionId" to 91))
        start.keys(home, OK)
        val details = start.openStarted()
        details.findViewById<View>(R.id.playBtn).requestFocus()
        start.keys(details, OK)
        val movie = start.openStarted()
        // The player's views take their ids from the media_player_tv module's R.
        movie.findViewById<View>(uz.i_tv.media_player_tv.R.id.settings).requestFocus()
        start.keys(movie, OK)
        val settings = dialog(movie.supportFragmentManager, "SettingsDialogRight")
        val audio = settings.root.findViewById<View>(uz.i_tv.media_player_tv.R.id.setting_audio)
        settings.root.findViewById<View>(uz.i_tv.media_player_tv.R.id.setting_video).requestFocus()
        // From the video row, DOWN must reach the audio row and redraw it.
        movesTo({ start.keys(settings.dialog!!, DOWN) }, audio)
        start.shot(settings, "tvread-player-settings")
        start.keys(settings.dialog!!, BACK)
        // The player is finished so home is back in front for the next keys.
        movie.finish()
        start.keys(home, DOWN, OK) // the live TV tile
        val preview = start.openStarted()
        start.keys(preview, DOWN, OK) // the first channel
        val tv = start.openStarted()
        tv.findViewById<View>(uz.i_tv.media_player_tv.R.id.reportBtn).requestFocus()
        start.keys(tv, OK)
        val report = dialog(tv.supportFragmentManager, "ReportDialog")
        start.waitFor(800)
        val reasons = report.root.findViewById<RecyclerView>(uz.i_tv.media_player_tv.R.id.rv_reports)
        // Two report reasons, laid out as stacked rows that fit the screen.
        rows(reasons, 2)
        reasons.getChildAt(0).requestFocus()
        movesTo({ start.keys(report.dialog!!, DOWN) }, reasons.getChildAt(1))
        assertTrue(texts(reasons).containsAll(listOf("No sound", "Picture freezes")))
        // A pixel two in from the dialog root's bottom-right corner, read from its drawn bitmap; a
        // luminance below 0.2 counts as dark.
        val ground = report.root.drawn().getPixel(report.root.width - 2, report.root.height - 2)
        assertTrue("a dark window", android.graphics.Color.luminance(ground) < 0.2f)
        start.shot(report, "tvread-live-report")
    }

    @Test
    fun deviceLimitAtSignIn() {
        val home = start.tvHome()
        // A user who already has three other sessions, so signing in from this device meets the
        // device limit.
        start.server.addUser("full@example.com", "secret123", "Full")
        repeat(3) { start.server.sessions["other-$it"] = obj("email" to "full@example.com", "token" to "t$it", "devType" to "Android",
            "devModel" to "Phone $it", "devBrand" to "Brand$it", "signedAt" to "01.12.2026 10:0$it") }
        start.keys(home, UP, RIGHT, RIGHT, RIGHT, RIGHT, OK) // the top bar's sign-in
        val auth = start.openStarted()
        (auth.focused() as EditText).apply { setText("full@example.com"); onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE) }
        (auth.focused() as EditText).apply { setText("secret123"); onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE) }
        // The two fields are filled in turn with email and password, each DONE leaving the next
        // field focused; OK then sends the sign-in.
        start.keys(auth, OK)
        start.waitFor(800)
        // The sessions dialog is in the child manager of the sign-in screen's first fragment.
        val sessions = dialog(auth.supportFragmentManager.fragments.first().childFragmentManager, "SessionsDF")
        val list = sessions.root.findViewById<RecyclerView>(R.id.recyclerView)
        rows(list, 3)
        assertEquals("The device limit is reached: remove a device to sign in here", texts(sessions.root).first())
        // A row of the list holds the focus, so a session can be removed with the remote.
        assertEquals(list, sessions.dialog!!.focused().parent)
        start.shot(sessions, "tvread-device-limit")
    }
}


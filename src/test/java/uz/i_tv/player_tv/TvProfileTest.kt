/*
 * Drives the profile, subscription, notification and settings activities under Robolectric as a TV
 * would: each test starts with a signed-in user and session on the stub server, moves focus, sends
 * OK key events, then checks the texts on screen and the user data the stub server keeps. The
 * helpers build on each other. open sets up an activity. topDialog finds the showing dialog among
 * nested dialog fragments. focus and press act on that dialog before the activity. after runs the
 * main looper for a time and then forces a layout pass. profileTab relies on focus order, walking
 * the tab ids from the first down to the wanted one.
 */
package uz.i_tv.player_tv

import android.app.Dialog
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.settings.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import uz.i_tv.player.AppStart
import uz.i_tv.player.qrText
import uz.i_tv.core_tv.utils.Constants
import uz.i_tv.player_tv.ui.page_notification.NotificationsActivity
import uz.i_tv.player_tv.ui.page_profile.ProfileActivity
import uz.i_tv.player_tv.ui.page_settings.SettingsActivity
import uz.i_tv.player_tv.ui.page_profile.account_detail.MySubscriptionsScreen
import uz.i_tv.player_tv.ui.page_subscription.SubscriptionScreen
import uz.i_tv.stub.StubServer.Companion.obj

/**
 * The TV profile, subscription, notification and settings screens, opened with the intents HomeActivity2 builds
 * (profile, notifications, settings buttons) and driven with D-pad keys and OK against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class TvProfileTest : TvScreensTestBase() {
    /**
     * One key ties the stub server's user, its session, the login key in the preferences and every
     * server.users lookup in the tests.
     */
    private val email = "viewer@example.com"

    @Before
    fun signedIn() {
        // Runs before each test, so every test starts with the same user and a balance the tests
        // treat as zero unless they set one.
        server.addUser(email, "secret123", "Viewer")
        // The session is stored under "tv-device", the key the log-out test expects to be gone
        // afterwards.
        server.sessions["tv-device"] = obj("email" to email, "token" to "tk", "devType" to "Android TV", "devModel" to "TV",
            "devBrand" to "Brand", "signedAt" to "1700000000")
        // Marking the app authenticated with the same login key lets the screens load this user's
        // data without a sign-in flow.
        prefs.isAuthenticated = true
        prefs.loginKey = email
        // Outside touch mode, requestFocus also works on views that are focusable but not
        // focusable in touch mode, and focus and the direct requestFocus calls depend on that.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false) // a TV: no touch mode
    }

    /**
     * Builds the activity with an empty Intent and runs it through create, start, resume and
     * visible before idling, so the screens get no extras.
     */
    private fun <A : AppCompatActivity> open(cls: Class<A>): A = Robolectric.buildActivity(cls, Intent()).setup().get().also { idle() }

    /** The dialog on top (a dialog fragment of the activity or of one of its fragments). */
    private fun AppCompatActivity.topDialog(): Dialog? {
        // Depth first: each fragment that is a DialogFragment comes before the dialog fragments of
        // its child manager, in the managers' own order.
        fun FragmentManager.all(): List<DialogFragment> =
            fragments.flatMap { listOfNotNull(it as? DialogFragment) + it.childFragmentManager.all() }
        // The last showing dialog in that order counts as the top one; with none showing, the
        // result is null and the helpers fall back to the activity window.
        return supportFragmentManager.all().lastOrNull { it.dialog?.isShowing == true }?.dialog
    }

    /** OK (or another D-pad key) on the focused view of the top dialog, else of the activity. */
    private fun AppCompatActivity.press(code: Int = KeyEvent.KEYCODE_DPAD_CENTER) {
        val root = topDialog()?.window?.decorView ?: window.decorView
        // With nothing focused, the key goes to the decor view itself.
        val focused = root.findFocus() ?: root
        // Both DOWN and UP are sent because a View performs its click for DPAD_CENTER on key up,
        // so a lone DOWN would not press anything.
        focused.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        focused.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        after(100)
    }

    /**
     * The id is looked up in the top dialog first and then in the activity; it must exist in one
     * of them, or the requestFocus call fails on a null view.
     */
    private fun AppCompatActivity.focus(id: Int) {
        (topDialog()?.findViewById<View>(id) ?: findViewById(id)).requestFocus(); idle(2)
    }

    /**
     * Dialog texts come before the activity's, so a contains check covers both the dialog and the
     * screen behind it.
     */
    private fun AppCompatActivity.screenTexts() = (topDialog()?.window?.decorView?.texts() ?: emptyList()) + window.decorView.texts()

    /**
     * Declared on Any so any receiver can wait; the layout pass runs only when the receiver is an
     * AppCompatActivity.
     */
    private fun Any.after(ms: Long) {
        // Idles, moves the main looper clock on by ms so delayed posts fire, and idles again for
        // the work those posts queue.
        idle(); org.robolectric.shadows.ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS); idle()
        (this as? AppCompatActivity)?.window?.decorView?.run { // a layout pass, as the next frame would make
            // Marks every view in the tree for layout, recursively, so the measure below does not
            // skip views whose cached size has not changed.
            fun View.force(): Unit { forceLayout(); (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).forEach { g.getChildAt(it).force() } } }
            force()
            // Measures and lays out the decor view at its current bounds, so sizes stay the same
            // while pending layout changes are applied.
            measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            layout(left, top, right, bottom)
        }
    }

    /**
     * In the tests, index 0 shows the account, 3 the payments with cards, 4 the payment history, 5
     * promo codes and 6 support.
     */
    private val tabs = listOf(ResourceIds.firstOption, ResourceIds.secondOption, ResourceIds.thirdOption, ResourceIds.fourthOption,
        ResourceIds.fifthOption, ResourceIds.sixthOption, ResourceIds.seventhOption)

    /** ProfileActivity on a tab: focus moves down the tab column (a focused tab is checked and shows its screen). */
    private fun profileTab(n: Int): AppCompatActivity = open(ProfileActivity::class.java).apply {
        after(450)
        for (i in 0..n) focus(tabs[i])
        after(450)
    }

    @Test
    fun buySubscriptionWithNoMoneyOffersThePaySystems() {
        val a = open(SubscriptionScreen::class.java)
        assertTrue(a.screenTexts().contains("Premium"))
        // Focuses the first tariff in the list with id ResourceIds.resLowerD6.
        a.findViewById<androidx.recyclerview.widget.RecyclerView>(ResourceIds.resLowerD6).getChildAt(0).requestFocus()
        a.press()                                       // the tariff: its periods
        (a.topDialog()!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvPeriods)).getChildAt(0).requestFocus()
        a.press()                                       // 30 days: confirm the purchase
        assertTrue(a.screenTexts().contains(a.getString(R.string.top_up_and_pay)))
        a.focus(R.id.btnPay); a.press()                 // pay: auto-renewal?
        a.focus(R.id.btnYes); a.press()                 // balance 0 (unpaid): the pay systems instead of a purchase
        // Two pay systems are offered, and the `?: 0` at the next check also covers a user with no
        // subscriptions array, so nothing was bought.
        assertEquals(2, a.topDialog()!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.paymentsRV).adapter!!.itemCount)
        assertEquals(0, server.users.getValue(email).getAsJsonArray("subscriptions")?.size() ?: 0)
    }

    @Test
    fun ownSubscriptionAutoRenewalTurnsOff() {
        server.setBalance(email, 100000)
        val u = server.users.getValue(email)
        // The seeded subscription has renewal on (1), so the test can see the switch turn it to 0.
        u.add("subscriptions", com.google.gson.JsonArray().apply { add(obj("userTariffId" to 55, "tariffTitle" to "Premium",
            "tariffDays" to 30, "tariffPrice" to 39000, "tariffCurrency" to "UZS", "boughtAt" to "2026-12-01", "isRenewal" to 1,
            "module" to obj("moduleId" to 2, "moduleTitle" to "Premium"), "remaining" to obj("remainingDays" to 20, "remainingHours" to 1, "remainingMinutes" to 2))) })
        val a = open(MySubscriptionsScreen::class.java)
        assertTrue(a.screenTexts().contains("Premium"))
        a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.subscriptionsRv).getChildAt(0).requestFocus()
        a.press()                                       // the renewal switch
        a.focus(R.id.radioOff); a.press()
        // Reads from the same JsonObject the server keeps for the user, so the change shows
        // without loading anything again.
        assertEquals(0, u.getAsJsonArray("subscriptions")[0].asJsonObject.get("isRenewal").asInt)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the drawn QR code is read back from real pixels
    fun topUpThroughAPaySystemShowsItsQrCode() {
        // The extra waits give the pay systems list time to fill before its second child is
        // focused.
        val a = profileTab(3).apply { after(200); after(50) }
        a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.itemList).getChildAt(1).requestFocus()
        a.press()                                       // Payme: enter the sum
        val sum = a.topDialog()!!.findViewById<android.widget.EditText>(R.id.amountInput)
        // The DONE editor action submits the typed sum, as the remote keyboard's done key would.
        sum.setText("5000"); sum.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE); idle()
        AppStart.screenshot(a.topDialog()!!.window!!.decorView, java.io.File("target/shots/tvprofile-topup-qr.png"))
        // The QR code holds the checkout URL: a typed 5000 comes out as amount=5000.0, so the sum
        // is sent as a floating-point value.
        assertEquals("${server.baseUrl}pay/checkout?serviceId=2&amount=5000.0", a.topDialog()!!.findViewById<View>(R.id.qrImage).qrText())
        assertEquals(0, server.users.getValue(email).get("balanceAmount").asInt) // the checkout page is not paid
    }

    @Test
    fun paymentHistoryListsTheCharges() {
        // One debit of 5000 UZS with id 9 is seeded for the history tab to list.
        server.users.getValue(email).add("payments", com.google.gson.JsonArray().apply { add(obj("paymentId" to 9, "paymentAmount" to 5000,
            "paymentCurrency" to "UZS", "paymentDate" to "2026-12-01", "paymentDescription" to "Top-up", "paymentType" to "debit")) })
        val a = profileTab(4)
        // A debit of 5000 is shown as "+5000 UZS", sign included.
        assertTrue(a.screenTexts().contains("+5000 UZS"))
        // The payment's id is shown as well.
        assertTrue(a.screenTexts().contains("\u21169"))
    }

    @Test
    fun aCardAddedLaterShowsWhenThePaymentsTabIsShownAgain() { // the cards row was hidden for good once it had been empty
        val a = profileTab(3)
        // The same view object is checked again after the tab switch, so the test expects the tab
        // to keep its view.
        val cards = a.findViewById<View>(R.id.myCardsRV)
        assertEquals(View.GONE, cards.visibility)       // no card yet
        server.users.getValue(email).add("cards", com.google.gson.JsonArray().apply { add(obj("itvCardId" to 7, "cardNumber" to "8600 **** **** 1234",
            "expireDate" to "12/29", "cardOwner" to "Viewer", "cardProvider" to "uzcard", "cardBrand" to "uzcard", "isTrusted" to true)) })
        a.focus(tabs[4]); a.after(450); a.focus(tabs[3]); a.after(450) // away and back: the tab loads its lists again
        assertEquals(View.VISIBLE, cards.visibility)
        assertTrue(a.screenTexts().contains("8600 **** **** 1234"))
    }

    @Test
    fun paymentHistoryStillListsTheChargesAfterTheScreenIsRecreated() { // after a configuration change
        server.users.getValue(email).add("payments", com.google.gson.JsonArray().apply { add(obj("paymentId" to 9, "paymentAmount" to 5000,
            "paymentCurrency" to "UZS", "paymentDate" to "2026-12-01", "paymentDescription" to "Top-up", "paymentType" to "debit")) })
        // Keeps the controller so recreate can be called later; open would hand back only the
        // activity.
        val c = Robolectric.buildActivity(ProfileActivity::class.java, Intent()).setup().also { idle() }
        // Does the same as profileTab(4), but on the controller's activity.
        c.get().apply { after(450); for (i in 0..4) focus(tabs[i]); after(450) }
        assertTrue(c.get().screenTexts().contains("+5000 UZS"))
        // recreate destroys the activity and builds a new instance, which c.get() returns from
        // then on.
        c.recreate()
        // The tabs are not walked again, so the re-created screen has to show the history on its
        // own.
        val a = c.get().apply { after(450) }
        assertTrue(a.screenTexts().contains("+5000 UZS"))
    }

    @Test
    fun promoCodeActivatesAndIsListed() {
        val a = profileTab(5)
        a.focus(R.id.actionButton); a.press()
        val field = a.topDialog()!!.findViewById<android.widget.EditText>(R.id.edPromoCodeActivation)
        field.setText("WELCOME7"); field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE); idle()
        // Exactly one coupon is stored for the user once the code is submitted.
        assertEquals(1, server.users.getValue(email).getAsJsonArray("coupons").size())
    }

    @Test
    fun profileShowsTheAccountAndLogsOut() {
        val a = profileTab(0)
        assertTrue(a.screenTexts().contains(email))
        a.focus(R.id.logOutBtn); a.press()              // confirm the log-out
        a.focus(R.id.acceptCompl); a.press()
        assertFalse(prefs.isAuthenticated)
        // Logging out must remove the session from the server as well as clear the local flag.
        assertFalse(server.sessions.containsKey("tv-device"))
    }

    @Test
    fun supportShowsTheAnswerOfAQuestion() {
        val a = profileTab(6)
        a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv).getChildAt(0).requestFocus()
        a.press()
        assertTrue(a.screenTexts().contains("Top up the balance in the profile."))
    }

    @Test
    fun notificationsOpenAndAreAllMarkedRead() {
        val a = open(NotificationsActivity::class.java)
        val grid = a.findViewById<androidx.leanback.widget.VerticalGridView>(R.id.notificationsRv)
        assertTrue(a.screenTexts().contains("New films"))
        // The first notification starts unread, so its badge is visible before it is opened.
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById<View>(R.id.isNotRead).visibility) // unread badge
        grid.getChildAt(0).requestFocus(); a.press()
        assertTrue(a.screenTexts().contains("Watch them now."))
        // The detail dialog is dismissed first, because focus and press prefer the top dialog and
        // would otherwise act on it.
        a.topDialog()!!.dismiss(); idle()
        a.focus(R.id.refreshButton); a.press()
        // At least two entries count as read: the one opened and the rest marked by the refresh
        // button.
        assertTrue(server.users.getValue(email).getAsJsonArray("read").size() >= 2)
    }

    @Test
    fun theAppTypeDialogStillSavesAChoiceAfterTheScreenIsRecreated() { // the re-created dialog has no listener
        val c = Robolectric.buildActivity(SettingsActivity::class.java, Intent()).setup().also { idle() }
        // The app type dialog is opened on the first instance, before it is re-created.
        c.get().apply { focus(R.id.appTypeItem); press() }
        // After recreate, focus and press act on the dialog restored in the new activity.
        val a = c.recreate().get().apply { after(100) }
        a.focus(R.id.radioOne); a.press()               // the phone
        assertEquals(Constants.AppType.PHONE, AppPreferences(a).appType)
        // Picking a choice also closes the dialog.
        assertNull(a.topDialog())
    }

    @Test
    fun settingsChangeBufferAndStream() {
        val a = open(SettingsActivity::class.java)
        a.focus(R.id.bufferSizeItem); a.press()
        a.focus(R.id.option10000); a.press()
        // The option with id option10000 stores 10000 as the buffer size, and the row shows the
        // matching label.
        assertEquals(10000, AppPreferences(a).bufferSize)
        assertEquals(a.getString(R.string.buffer_10s), a.findViewById<TextView>(R.id.bufferSizeValue).text.toString())
        a.focus(R.id.streamStandardItem); a.press()
        a.focus(R.id.dashButton); a.press()
        // The stream type is stored in lower case, while the row shows it in upper case.
        assertEquals("dash", AppPreferences(a).streamType)
        assertEquals("DASH", a.findViewById<TextView>(R.id.streamStandardValue).text.toString())
    }
}




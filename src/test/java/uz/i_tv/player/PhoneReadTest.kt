/*
 * Opens the phone screens from the launcher and saves screenshots of each, with the stub server
 * seeded before each screen is reached. The local home helper shoots the splash before moving past
 * it and returns the main activity. Most screens that open on top are found with openStarted;
 * dialogs are found by fragment tag, sometimes in a child fragment manager, and are then shot and
 * checked for their words with sees. One test dispatches raw touch events to check that a page
 * covering the profile list takes the taps.
 */
package uz.i_tv.player

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import uz.i_tv.player.customView.EditTextAuth
import uz.i_tv.stub.StubServer
import uz.i_tv.stub.StubServer.Companion.arr

/** The phone screens, reached from the launcher, each saved as a screenshot under target/shots. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneReadTest {
    /**
     * Built without an FCM token, unlike the lists test; the session-limit test sets one itself
     * before opening home.
     */
    private val start = AppStart(tv = false)

    @After fun stop() = start.stop()

    /**
     * Shoots the splash after a second of idling, then moves past it and waits so that home's
     * content has loaded before it is returned.
     */
    private fun home(): MainActivity3 {
        val splash = start.launch().get()
        start.idle(1000)
        start.shot(splash, "splash")
        return (start.pastSplash().get() as MainActivity3).also { start.waitFor(1500) }
    }

    @Test fun profilePagesAndScreens() {
        val home = home()
        start.signIn()
        val ann = start.server.users.getValue("ann@example.org")
        // The card is added after sign-in, to the signed-in user's record, so the My cards page
        // has a row to show and delete.
        ann.arr("cards").add(StubServer.obj("itvCardId" to 5, "cardNumber" to "8600 **** **** 1234", "expireDate" to "12/29",
            "cardOwner" to "Ann Lee", "cardProvider" to "uzcard", "cardBrand" to "uzcard", "isTrusted" to true))
        // One extra session is stored under the key "tv-1" so the sessions page has a device to
        // list.
        start.server.sessions["tv-1"] = StubServer.obj("email" to "ann@example.org", "token" to "token-1",
            "devType" to "Android TV", "devModel" to "Box 1", "devBrand" to "X", "signedAt" to "1700000000")
        start.click(home, R.id.profileDir)
        start.shot(home, "profile")
        mapOf(R.id.accountBtn to "account", R.id.subscriptionsBtn to "subscriptions", R.id.paymentHistoryBtn to "payment-history",
            R.id.promoCodesBtn to "promo-codes", R.id.orderMovieBtn to "orders", R.id.sessionsBtn to "sessions", R.id.supportBtn to "support")
            .forEach { (btn, name) -> start.click(home, btn); start.waitFor(800); start.shot(home, name); home.onBackPressed(); start.waitFor(300) }
        start.click(home, R.id.subscriptionsBtn)
        start.click(home.findViewById<RecyclerView>(R.id.primaryRecycler).getChildAt(0))
        // The subscriptions fragment's tag is the number of its id, written as a string.
        val subs = home.supportFragmentManager.findFragmentByTag(R.id.subscribesFragment.toString())!!
        start.shot(subs.childFragmentManager.findFragmentByTag("subscriptionInfoDialog") as DialogFragment, "subscription-buy")
        // Two back presses: the first closes the buy dialog, the second leaves the subscriptions
        // page.
        home.onBackPressed(); home.onBackPressed(); start.waitFor(300)
        start.click(home, R.id.paymentBtn)
        val pay = start.openStarted()
        start.shot(pay, "pay-systems")
        sees(pay.window.decorView, "Payment systems")
        start.click(pay.findViewById<RecyclerView>(R.id.pay_systems_rv).getChildAt(0))
        (pay.supportFragmentManager.findFragmentByTag("EnterPaySum") as DialogFragment).let {
            // The amount is typed and given a short wait before the shot, so the dialog shows it.
            it.requireView().findViewById<EditText>(R.id.amount).setText("5000"); start.waitFor(300); start.shot(it, "enter-pay-sum"); sees(it.requireView(), "Pay")
        }
        start.click(home, R.id.settingsBtn)
        // The spoiler switch is toggled before the shot, so the settings screenshot shows it
        // changed.
        start.openStarted().let { start.click(it, R.id.spoilerModeSwitch); start.shot(it, "settings"); sees(it.window.decorView, "Settings", "English", "Spoiler mode") }
        start.click(home, R.id.myCardsBtn)
        val cards = start.openStarted()
        start.shot(cards, "my-cards")
        sees(cards.window.decorView, "My cards", "Add a card")
        start.click(cards, R.id.deleteCard)
        (cards.supportFragmentManager.findFragmentByTag("confirmDialog") as DialogFragment).let { start.shot(it, "my-cards-delete"); sees(it.requireView(), "Cancel", "Delete") }
        start.click(cards, R.id.addCardFab)
        start.shot(cards, "my-cards-add")
        start.click(home, R.id.mobileTvBtn)
        val mobileTv = start.openStarted()
        // Tapping the first operator row is what opens the operator info dialog that is looked up
        // below.
        start.click(mobileTv.findViewById<RecyclerView>(R.id.operatorsRecycler).getChildAt(0))
        start.shot(mobileTv, "mobile-tv")
        (mobileTv.supportFragmentManager.findFragmentByTag("mobileTvOperatorInfo") as DialogFragment).let { start.shot(it, "mobile-tv-operator"); sees(it.requireView(), "Send an SMS code") }
    }

    @Test fun detailsRadioAndSessionLimit() {
        val home = home()
        start.signIn()
        // The review is stored under the signed-in user's email for film 101. The test then
        // expects a delete control on it.
        start.server.reviews.add(StubServer.obj("reviewId" to 900, "movieId" to 101, "reviewRate" to 4.0, "reviewComment" to "Good road film",
            "createdAt" to "1700000000", "user" to StubServer.obj("userId" to 7000001, "email" to "ann@example.org")))
        start.click(home, "The Long Road")
        val details = start.openStarted()
        start.shot(details, "movie-details")
        sees(details.window.decorView, "Watch", "Actors")
        // Scrolls the layout's grandparent so that the layout's top sits 200 px below the visible
        // top. For example, a top of 900 scrolls by 700.
        details.findViewById<View>(R.id.constraintLayout).let { (it.parent.parent as View).scrollTo(0, it.top - 200) }
        start.shot(details, "movie-details-reviews")
        start.click(details, R.id.deleteReview)
        (details.supportFragmentManager.findFragmentByTag("DeleteMyReviewDialog") as DialogFragment).let { start.shot(it, "delete-review"); sees(it.requireView(), "Cancel", "Delete") }
        start.click(home, R.id.searchDir)
        start.click(home, "Radio")
        start.openStarted().let { start.shot(it, "radio"); sees(it.window.decorView, "Radio") }
    }

    /** Sign-in past the device limit: the session rows in the limit dialog. */
    @Test fun sessionLimitDialog() {
        // The token is stored before home opens, because this test does not use the lists test's
        // constructor.
        start.prefs.setFcmToken("device-fcm-token")
        val home = home()
        start.server.addUser("ann@example.org", "secret1", "Ann Lee")
        (1..3).forEach {
            start.server.sessions["tv-$it"] = StubServer.obj("email" to "ann@example.org", "token" to "token-$it",
                "devType" to "Android TV", "devModel" to "Box $it", "devBrand" to "X", "signedAt" to "1700000000")
        }
        start.click(home, R.id.profileDir)
        start.click(home, R.id.login)
        val auth = start.openStarted()
        auth.findViewById<EditTextAuth>(R.id.emailEdit).getEditText().setText("ann@example.org")
        auth.findViewById<EditTextAuth>(R.id.passwordEdit).getEditText().setText("secret1")
        start.click(auth, R.id.enter)
        start.waitFor(1000)
        // The limit dialog lives in the child fragment manager of the fragment in the auth
        // screen's container, not in the activity's own manager.
        val host = auth.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        (host.childFragmentManager.findFragmentByTag("SESSIONS_DIALOG_FRAGMENT") as DialogFragment).let { start.shot(it, "session-limit"); sees(it.requireView(), "End session") }
    }

    /** A full-screen profile page covers the profile list: a tap on it does not reach the entry under it. */
    @Test fun profilePageTakesTouches() {
        val home = home()
        start.signIn()
        start.click(home, R.id.profileDir)
        start.click(home, R.id.sessionsBtn)
        // The views are framed first so that getLocationInWindow returns laid-out coordinates.
        AppStart.frame(home)
        val under = IntArray(2).also { home.findViewById<View>(R.id.settingsBtn).getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Both events land 20 px right of and 10 px below the settings button's corner, inside
            // that button's area, with zero times and no meta state.
            home.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, under[0] + 20f, under[1] + 10f, 0))
        start.waitFor(300)
        // A null here means that the tap on the covered button started no activity.
        assertNull(start.nextStarted())
    }
}

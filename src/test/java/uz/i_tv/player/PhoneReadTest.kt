package uz.i_tv.player

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import uz.i_tv.core.model.auth.RequestSignInModel
import uz.i_tv.core.repository.SignInRepository
import uz.i_tv.player.customView.EditTextAuth
import uz.i_tv.stub.StubServer
import uz.i_tv.stub.StubServer.Companion.arr
import java.io.File

/** Issue 25: the phone screens, reached from the launcher, each saved as a screenshot under target/shots. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneReadTest {
    private val start = AppStart(tv = false)

    @After fun stop() = start.stop()

    private fun shot(a: Activity, name: String) = AppStart.screenshot(a, File("target/shots/$name.png"))

    /** Saves what a dialog fragment's window shows. */
    private fun shot(d: DialogFragment, name: String) {
        val v = d.dialog!!.window!!.decorView
        v.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.AT_MOST))
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        val bmp = android.graphics.Bitmap.createBitmap(v.width, v.height, android.graphics.Bitmap.Config.ARGB_8888)
        v.draw(android.graphics.Canvas(bmp))
        File("target/shots/$name.png").outputStream().use { bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The words a user needs are shown on the saved screen. */
    private fun sees(v: View, vararg words: String) = assertTrue(AppStart.texts(v).toString(), AppStart.texts(v).containsAll(words.toList()))

    private fun find(v: View, text: String): List<View> = when {
        v.isShown && v is TextView && v.text.toString() == text -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { find(v.getChildAt(it), text) }
        else -> emptyList()
    }

    private fun click(a: Activity, text: String) =
        click(generateSequence(find(a.window.decorView, text).last()) { it.parent as? View }.first { it.hasOnClickListeners() || it.parent is RecyclerView })

    private fun click(v: View?) { v!!.performClick(); start.waitFor(500) }
    private fun click(a: Activity, id: Int) = click(a.findViewById<View>(id))
    private fun openNext(): FragmentActivity = (start.open(start.nextStarted()!!).get() as FragmentActivity).also { start.waitFor(1500) }

    private fun home(): MainActivity3 {
        val splash = start.launch().get()
        start.idle(1000)
        shot(splash, "splash")
        return (start.pastSplash().get() as MainActivity3).also { start.waitFor(1500) }
    }

    private fun signIn() {
        start.server.addUser("ann@example.org", "secret1", "Ann Lee")
        runBlocking { GlobalContext.get().get<SignInRepository>().signIn(RequestSignInModel("ann@example.org", "secret1", "Android", "Pixel", "Google", "391", "")).last() }
        start.prefs.setAuthStatus(true)
    }

    @Test fun profilePagesAndScreens() {
        val home = home()
        signIn()
        val ann = start.server.users.getValue("ann@example.org")
        ann.arr("cards").add(StubServer.obj("itvCardId" to 5, "cardNumber" to "8600 **** **** 1234", "expireDate" to "12/29",
            "cardOwner" to "Ann Lee", "cardProvider" to "uzcard", "cardBrand" to "uzcard", "isTrusted" to true))
        start.server.sessions["tv-1"] = StubServer.obj("email" to "ann@example.org", "token" to "token-1",
            "devType" to "Android TV", "devModel" to "Box 1", "devBrand" to "X", "signedAt" to "1700000000")
        click(home, R.id.profileDir)
        shot(home, "profile")
        mapOf(R.id.accountBtn to "account", R.id.subscriptionsBtn to "subscriptions", R.id.paymentHistoryBtn to "payment-history",
            R.id.promoCodesBtn to "promo-codes", R.id.orderMovieBtn to "orders", R.id.sessionsBtn to "sessions", R.id.supportBtn to "support")
            .forEach { (btn, name) -> click(home, btn); start.waitFor(800); shot(home, name); home.onBackPressed(); start.waitFor(300) }
        click(home, R.id.subscriptionsBtn)
        click(home.findViewById<RecyclerView>(R.id.primaryRecycler).getChildAt(0))
        val subs = home.supportFragmentManager.findFragmentByTag(R.id.subscribesFragment.toString())!!
        shot(subs.childFragmentManager.findFragmentByTag("subscriptionInfoDialog") as DialogFragment, "subscription-buy")
        home.onBackPressed(); home.onBackPressed(); start.waitFor(300)
        click(home, R.id.paymentBtn)
        val pay = openNext()
        shot(pay, "pay-systems")
        sees(pay.window.decorView, "Payment systems")
        click(pay.findViewById<RecyclerView>(R.id.pay_systems_rv).getChildAt(0))
        (pay.supportFragmentManager.findFragmentByTag("EnterPaySum") as DialogFragment).let {
            it.requireView().findViewById<EditText>(R.id.amount).setText("5000"); start.waitFor(300); shot(it, "enter-pay-sum"); sees(it.requireView(), "Pay")
        }
        click(home, R.id.settingsBtn)
        openNext().let { click(it, R.id.spoilerModeSwitch); shot(it, "settings"); sees(it.window.decorView, "Settings", "English", "Spoiler mode") }
        click(home, R.id.myCardsBtn)
        val cards = openNext()
        shot(cards, "my-cards")
        sees(cards.window.decorView, "My cards", "Add a card")
        click(cards, R.id.deleteCard)
        (cards.supportFragmentManager.findFragmentByTag("confirmDialog") as DialogFragment).let { shot(it, "my-cards-delete"); sees(it.requireView(), "Cancel", "Delete") }
        click(cards, R.id.addCardFab)
        shot(cards, "my-cards-add")
        click(home, R.id.mobileTvBtn)
        val mobileTv = openNext()
        click(mobileTv.findViewById<RecyclerView>(R.id.operatorsRecycler).getChildAt(0))
        shot(mobileTv, "mobile-tv")
        (mobileTv.supportFragmentManager.findFragmentByTag("mobileTvOperatorInfo") as DialogFragment).let { shot(it, "mobile-tv-operator"); sees(it.requireView(), "Send an SMS code") }
    }

    @Test fun detailsRadioAndSessionLimit() {
        val home = home()
        signIn()
        start.server.reviews.add(StubServer.obj("reviewId" to 900, "movieId" to 101, "reviewRate" to 4.0, "reviewComment" to "Good road film",
            "createdAt" to "1700000000", "user" to StubServer.obj("userId" to 7000001, "email" to "ann@example.org")))
        click(home, "The Long Road")
        val details = openNext()
        shot(details, "movie-details")
        sees(details.window.decorView, "Watch", "Actors")
        details.findViewById<View>(R.id.constraintLayout).let { (it.parent.parent as View).scrollTo(0, it.top - 200) }
        shot(details, "movie-details-reviews")
        click(details, R.id.deleteReview)
        (details.supportFragmentManager.findFragmentByTag("DeleteMyReviewDialog") as DialogFragment).let { shot(it, "delete-review"); sees(it.requireView(), "Cancel", "Delete") }
        click(home, R.id.searchDir)
        click(home, "Radio")
        openNext().let { shot(it, "radio"); sees(it.window.decorView, "Radio") }
    }

    /** Sign-in past the device limit: the session rows in the limit dialog. */
    @Test fun sessionLimitDialog() {
        start.prefs.setFcmToken("device-fcm-token")
        val home = home()
        start.server.addUser("ann@example.org", "secret1", "Ann Lee")
        (1..3).forEach {
            start.server.sessions["tv-$it"] = StubServer.obj("email" to "ann@example.org", "token" to "token-$it",
                "devType" to "Android TV", "devModel" to "Box $it", "devBrand" to "X", "signedAt" to "1700000000")
        }
        click(home, R.id.profileDir)
        click(home, R.id.login)
        val auth = openNext()
        auth.findViewById<EditTextAuth>(R.id.emailEdit).getEditText().setText("ann@example.org")
        auth.findViewById<EditTextAuth>(R.id.passwordEdit).getEditText().setText("secret1")
        click(auth, R.id.enter)
        start.waitFor(1000)
        val host = auth.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        (host.childFragmentManager.findFragmentByTag("SESSIONS_DIALOG_FRAGMENT") as DialogFragment).let { shot(it, "session-limit"); sees(it.requireView(), "End session") }
    }

    /** A full-screen profile page covers the profile list: a tap on it does not reach the entry under it. */
    @Test fun profilePageTakesTouches() {
        val home = home()
        signIn()
        click(home, R.id.profileDir)
        click(home, R.id.sessionsBtn)
        AppStart.frame(home)
        val under = IntArray(2).also { home.findViewById<View>(R.id.settingsBtn).getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            home.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, under[0] + 20f, under[1] + 10f, 0))
        start.waitFor(300)
        assertNull(start.nextStarted())
    }
}

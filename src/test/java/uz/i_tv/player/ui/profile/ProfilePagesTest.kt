/*
 * Exercises the profile pages that ProfilePage opens full screen, each hosted by page() against
 * the stub server with an account already signed in by the base class. Results arrive
 * asynchronously, so every check goes through until(), which polls the main looper until the
 * condition holds or throws after its retries. Dialogs are looked up by tag with dialog() once
 * their view exists. otherDevice() plays a second device by sending raw HTTP to the same server.
 */
package uz.i_tv.player.ui.profile

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import uz.i_tv.player.R
import uz.i_tv.player.ui.profile.order_film.OrderFilmFragment
import uz.i_tv.player.ui.profile.payment_history.PaymentHistoryFragment
import uz.i_tv.player.ui.profile.promocode.PromocodeActivetedDialog
import uz.i_tv.player.ui.profile.promocode.PromocodeFragment
import uz.i_tv.player.ui.profile.sessions.SessionsFragment
import uz.i_tv.player.ui.profile.subscriptions.SubscribesFragment

/** The pages ProfilePage opens full screen. */
class ProfilePagesTest : ProfileTestBase() {

    /** The profile page shows the initials of a name typed with a trailing space. */
    @Test fun profileShowsInitialsOfANameWithATrailingSpace() {
        // The name is changed on the server before the page is created, so the page's first load
        // reads "Ann ". The expected text is a single letter, so the trailing space must not add a
        // second initial.
        server.users[email]!!.addProperty("name", "Ann ")
        val page = page(ProfilePage())
        until("initials") { page.requireView().v<TextView>(R.id.nameImage).text.toString() == "A" }
    }

    /** A second device's session is ended from the list; a TV is signed in by its code. */
    @Test fun sessionsEndOneAndAddATvByCode() {
        // Signing in with the device key "phone-2" gives the account a second session, so the list
        // must hold two rows: this device and that one.
        otherDevice("auth/sign-in", """{"login":"$email","password":"secret1"}""", "phone-2")
        val page = page(SessionsFragment())
        val list = page.requireView().v<RecyclerView>(R.id.rvSessions)
        until("two sessions") { list.adapter!!.itemCount == 2 }
        // Measuring and laying out the list binds its view holders; without this,
        // findViewHolderForAdapterPosition can return null for rows that exist in the adapter.
        list.measure(1080, 4000); list.layout(0, 0, 1080, 4000)
        // Exactly one row shows its remove button, the other device's; single() throws if none or
        // both are visible.
        val other = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.v<TextView>(R.id.removeSessionsTV) }
            .single { it.visibility == android.view.View.VISIBLE }
        other.tap()
        until("one session") { list.adapter!!.itemCount == 1 }

        // get-code is called from the default "tv-1" device; the last "code" number in its JSON
        // body is taken as the code to type.
        val code = Regex("\"code\":(\\d+)").findAll(otherDevice("auth/code/get-code", "{}").second).last().groupValues[1]
        page.requireView().v<android.view.View>(R.id.addDeviceBtn).tap()
        val add = dialog(page.childFragmentManager, "ADD_DEVICE_DIALOG")
        add.requireView().v<EditText>(R.id.etCode).type(code)
        add.requireView().v<android.view.View>(R.id.btActivate).tap()
        until("dialog closed") { page.childFragmentManager.findFragmentByTag("ADD_DEVICE_DIALOG") == null }
        // A 200 from check-status for the same code shows that the dialog activated it for this
        // account.
        assertEquals(200, otherDevice("auth/code/check-status", """{"code":$code}""").first)
    }

    /** Buying with an empty balance is refused (402); with money it goes through and shows in history. */
    @Test fun subscriptionIsBoughtFromTheBalanceAndShowsInHistory() {
        val page = page(SubscribesFragment())
        val buyList = page.requireView().v<RecyclerView>(R.id.primaryRecycler)
        buyList.tapRow()
        // The info dialog lives in the page's child manager, and the confirmation lives inside the
        // info dialog's child manager, so each is found in its parent's manager.
        fun buy() {
            val info = dialog(page.childFragmentManager, "subscriptionInfoDialog")
            info.requireView().v<android.view.View>(R.id.buy_card).tap()
            dialog(info.childFragmentManager, "confirmBuySubscribeDialog").requireView().v<android.view.View>(R.id.ok_card).tap()
        }
        buy()
        until("refusal") { ShadowToast.getTextOfLatestToast()?.isNotEmpty() == true }
        assertTrue(page.childFragmentManager.findFragmentByTag("subscriptionInfoDialog") != null)
        // 50000 covers the price shown in history, which is 35000.
        server.setBalance(email, 50000)
        buy()
        // Closing the info dialog is the sign that the purchase went through.
        until("bought") { page.childFragmentManager.findFragmentByTag("subscriptionInfoDialog") == null }

        // The history page gets its own host activity, separate from the subscriptions page.
        val history = page(PaymentHistoryFragment()).requireView()
        val rows = history.v<RecyclerView>(R.id.recyclerView)
        until("history") { rows.adapter!!.itemCount == 1 }
        rows.measure(1080, 4000); rows.layout(0, 0, 1080, 4000)
        assertEquals("-35000 UZS", rows.findViewHolderForAdapterPosition(0)!!.itemView.v<TextView>(R.id.paySumTV).text)
    }

    /** A promo code typed in the activation dialog lands in the list. */
    @Test fun promoCodeIsActivated() {
        val page = page(PromocodeFragment())
        page.requireView().v<android.view.View>(R.id.activateFab).tap()
        // Unlike the sessions dialog, this one is shown in the page's parent manager, that is, the
        // host activity's.
        val dialog = dialog(page.parentFragmentManager, "promocodeActivetedDialog").requireView()
        dialog.v<EditText>(R.id.edit_promocode).type("welcome7")
        dialog.v<android.view.View>(R.id.activate_promocodeBtn).tap()
        val list = page.requireView().v<RecyclerView>(R.id.promocodesList)
        until("code listed") { list.adapter!!.itemCount == 1 }
    }

    /** The activation dialog, left open while the screen turns, still closes. */
    @Test fun promoCodeDialogClosesAfterTheScreenTurns() {
        // A bare host is used so that only the dialog is recreated; its listener does nothing.
        val host = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup()
        PromocodeActivetedDialog().apply { setListener { } }.show(host.get().supportFragmentManager, "promocodeActivetedDialog")
        // recreate() destroys the activity and the fragment manager restores the dialog as a new
        // instance, which never had setListener called on it.
        host.recreate(); settle()
        // The manager is read again because host.get() now returns the recreated activity.
        val fm = host.get().supportFragmentManager
        dialog(fm, "promocodeActivetedDialog").requireView().v<android.view.View>(R.id.closeBtn).tap(); settle()
        assertTrue(fm.findFragmentByTag("promocodeActivetedDialog") == null)
    }

    /** An ordered film shows in the orders list. */
    @Test fun filmIsOrdered() {
        val page = page(OrderFilmFragment())
        page.requireView().v<android.view.View>(R.id.addOrderFab).tap()
        // The order dialog is shown under the same tag as the subscription info dialog, in the
        // page's parent manager.
        val dialog = dialog(page.parentFragmentManager, "subscriptionInfoDialog").requireView()
        dialog.v<EditText>(R.id.movie_name).type("Old Classic")
        dialog.v<android.view.View>(R.id.order_card).tap()
        val list = page.requireView().v<RecyclerView>(R.id.orderRecycler)
        until("order listed") { list.adapter!!.itemCount == 1 }
        list.measure(1080, 4000); list.layout(0, 0, 1080, 4000)
        assertEquals("Old Classic", list.findViewHolderForAdapterPosition(0)!!.itemView.v<TextView>(R.id.title_tv).text)
    }
}

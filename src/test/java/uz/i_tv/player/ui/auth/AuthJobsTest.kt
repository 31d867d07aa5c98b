package uz.i_tv.player.ui.auth

import android.app.Activity
import android.content.Intent
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import uz.i_tv.player.R
import uz.i_tv.player.customView.EditTextAuth
import uz.i_tv.player.ui.PhoneScreensTestBase
import uz.i_tv.stub.StubServer

class AuthJobsTest : PhoneScreensTestBase() {

    /** Opens the sign-in screen as the app does: an intent for AuthActivity. */
    private fun openAuth() = Robolectric.buildActivity(
        AuthActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), AuthActivity::class.java)
    ).setup().get()

    private fun Activity.type(id: Int, text: String) = findViewById<EditTextAuth>(id).getEditText().setText(text)

    @Test fun p1SignInWithLoginAndPassword() {
        account("ann@example.org", "secret12")
        val activity = openAuth()
        activity.type(R.id.emailEdit, "ann@example.org")
        activity.type(R.id.passwordEdit, "secret12")
        click(activity.findViewById(R.id.enter))
        waitFor("sign-in") { activity.isFinishing }
        assertEquals(-1001, shadowOf(activity).resultCode)
        assertEquals("ann@example.org", prefs.getLogin())
        assertTrue(prefs.isAuthenticated())
    }

    @Test fun p1EmptyLoginIsRejectedOnTheScreen() {
        val activity = openAuth()
        activity.type(R.id.passwordEdit, "secret12")
        click(activity.findViewById(R.id.enter))
        assertEquals(false, activity.isFinishing)
        assertEquals(0, server.sessions.size)
    }

    @Test fun p2SignInWithACodeConfirmedOnAnotherDevice() {
        account("ann@example.org", "secret12")
        val activity = openAuth()
        click(activity.findViewById(R.id.enterByCode))
        waitFor("a code") { activity.findViewById<TextView>(R.id.yourCode)?.text?.isNotEmpty() == true }
        val code = activity.findViewById<TextView>(R.id.yourCode).text.toString().toInt()
        waitFor("a first check while the code is unconfirmed") { server.deviceCodes[code] != null }
        server.deviceCodes.getValue(code).addProperty("email", "ann@example.org")
        waitFor("sign-in by code") { activity.isFinishing }
        assertEquals(-1001, shadowOf(activity).resultCode)
        assertEquals("ann@example.org", prefs.getLogin())
    }

    @Test fun p3SessionLimitDropOneSessionThenSignIn() {
        account("ann@example.org", "secret12")
        (1..3).forEach {
            server.sessions["tv-$it"] = StubServer.obj("email" to "ann@example.org", "token" to "token-$it",
                "devType" to "Android TV", "devModel" to "Box $it", "devBrand" to "X", "signedAt" to "1700000000")
        }
        val activity = openAuth()
        activity.type(R.id.emailEdit, "ann@example.org")
        activity.type(R.id.passwordEdit, "secret12")
        click(activity.findViewById(R.id.enter))
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        waitFor("the session list") { host.childFragmentManager.findFragmentByTag("SESSIONS_DIALOG_FRAGMENT")?.view != null }
        val list = host.childFragmentManager.findFragmentByTag("SESSIONS_DIALOG_FRAGMENT")!!.requireView()
            .findViewById<RecyclerView>(R.id.sessionsList)
        waitFor("three rows") { list.childCount == 3 }
        click(list.getChildAt(0).findViewById(R.id.removeSessionsTV))
        click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor("sign-in after the drop") { activity.isFinishing }
        assertEquals(listOf("tv-2", "tv-3"), server.sessions.keys.filter { it.startsWith("tv-") })
        assertEquals("ann@example.org", prefs.getLogin())
    }
}

package uz.i_tv.player.ui.auth

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import uz.i_tv.player.R
import uz.i_tv.player.customView.EditTextAuth
import uz.i_tv.player.ui.PhoneScreensTestBase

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
}

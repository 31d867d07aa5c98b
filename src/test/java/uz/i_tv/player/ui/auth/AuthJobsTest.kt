/*
 * Drives the sign-in activity through its user journeys against the stub server. Each flow test
 * optionally seeds the server first (with account, or with session entries put straight into
 * server.sessions), opens AuthActivity, fills fields through their inner edit texts, and presses
 * buttons. It then waits on a labelled condition before asserting on the activity's result code,
 * the saved login in prefs, or the server's users, sessions, mailbox and device codes. The seeding
 * has to come before openAuth so the data is in place when the screen sends its requests. The last
 * two tests check how the auth fields are configured rather than a flow.
 */
package uz.i_tv.player.ui.auth

import android.app.Activity
import android.content.Intent
import android.content.DialogInterface
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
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
import org.robolectric.shadows.ShadowToast
import uz.i_tv.player.R
import uz.i_tv.player.customView.EditTextAuth
import uz.i_tv.player.ui.PhoneScreensTestBase
import uz.i_tv.stub.StubServer

class AuthJobsTest : PhoneScreensTestBase() {

    /** Opens the sign-in screen as the app does: an intent for AuthActivity. */
    private fun openAuth() = Robolectric.buildActivity(
        AuthActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), AuthActivity::class.java)
    ).setup().get()

    /**
     * Writes into the EditText held inside the EditTextAuth with this id. The id must belong to an
     * EditTextAuth on the screen being shown, so a call made before a navigation finishes fails.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditTextAuth>(id).getEditText().setText(text)

    @Test fun p1SignInWithLoginAndPassword() {
        account("ann@example.org", "secret12")
        val activity = openAuth()
        activity.type(R.id.emailEdit, "ann@example.org")
        activity.type(R.id.passwordEdit, "secret12")
        click(activity.findViewById(R.id.enter))
        waitFor("sign-in") { activity.isFinishing }
        // Every successful sign-in in this file ends with the activity finishing with result code
        // -1001. The sign-in by code also checks for it.
        assertEquals(-1001, shadowOf(activity).resultCode)
        assertEquals("ann@example.org", prefs.getLogin())
        assertTrue(prefs.isAuthenticated())
    }

    /**
     * Only the password is typed, so the login field stays empty.
     */
    @Test fun p1EmptyLoginIsRejectedOnTheScreen() {
        val activity = openAuth()
        activity.type(R.id.passwordEdit, "secret12")
        click(activity.findViewById(R.id.enter))
        // These checks run right after the click with no wait, so the rejection must happen on the
        // screen before any request is sent. Zero sessions on the server confirms that nothing
        // reached it.
        assertEquals(false, activity.isFinishing)
        assertEquals(0, server.sessions.size)
    }

    @Test fun p2SignInWithACodeConfirmedOnAnotherDevice() {
        account("ann@example.org", "secret12")
        val activity = openAuth()
        click(activity.findViewById(R.id.enterByCode))
        // A missing view or empty text both count as "not yet", so the check does not throw while
        // the code screen is still loading.
        waitFor("a code") { activity.findViewById<TextView>(R.id.yourCode)?.text?.isNotEmpty() == true }
        // The shown code must parse as an Int because server.deviceCodes is keyed by that number.
        // A non-numeric code would throw here.
        val code = activity.findViewById<TextView>(R.id.yourCode).text.toString().toInt()
        // The entry appears only after the screen has asked the server about the code at least
        // once. Waiting for it keeps getValue on the next line from throwing.
        waitFor("a first check while the code is unconfirmed") { server.deviceCodes[code] != null }
        // Adding the email to the stored code entry is what makes the next check by the screen
        // succeed and sign Ann in.
        server.deviceCodes.getValue(code).addProperty("email", "ann@example.org")
        waitFor("sign-in by code") { activity.isFinishing }
        assertEquals(-1001, shadowOf(activity).resultCode)
        assertEquals("ann@example.org", prefs.getLogin())
    }

    @Test fun p3SessionLimitDropOneSessionThenSignIn() {
        account("ann@example.org", "secret12")
        (1..3).forEach {
            // Three sessions for the same email are seeded so that the password sign-in runs into
            // the session limit and the screen offers the list of sessions instead of finishing.
            server.sessions["tv-$it"] = StubServer.obj("email" to "ann@example.org", "token" to "token-$it",
                "devType" to "Android TV", "devModel" to "Box $it", "devBrand" to "X", "signedAt" to "1700000000")
        }
        val activity = openAuth()
        activity.type(R.id.emailEdit, "ann@example.org")
        activity.type(R.id.passwordEdit, "secret12")
        click(activity.findViewById(R.id.enter))
        // The sessions dialog is a child of the fragment in fragmentContainer, so it is looked up
        // in that fragment's childFragmentManager by its tag.
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        waitFor("the session list") { host.childFragmentManager.findFragmentByTag("SESSIONS_DIALOG_FRAGMENT")?.view != null }
        val list = host.childFragmentManager.findFragmentByTag("SESSIONS_DIALOG_FRAGMENT")!!.requireView()
            .findViewById<RecyclerView>(R.id.sessionsList)
        // One row is expected per seeded session.
        waitFor("three rows") { list.childCount == 3 }
        // Removes the first row, then confirms with the alert's positive button.
        click(list.getChildAt(0).findViewById(R.id.removeSessionsTV))
        click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor("sign-in after the drop") { activity.isFinishing }
        // With the first row removed, only tv-2 and tv-3 should remain. This relies on the first
        // row showing tv-1 and on the server keeping the keys in insertion order.
        assertEquals(listOf("tv-2", "tv-3"), server.sessions.keys.filter { it.startsWith("tv-") })
        assertEquals("ann@example.org", prefs.getLogin())
    }

    /**
     * Same setup as above, but the Google button is pressed first. The password path must still
     * reach the session list and finish after a session is dropped.
     */
    @Test fun p3SessionLimitAfterAGoogleTryStillSignsInWithThePassword() {
        account("ann@example.org", "secret12")
        (1..3).forEach { server.sessions["tv-$it"] = StubServer.obj("email" to "ann@example.org", "token" to "token-$it", "devType" to "Android TV") }
        val activity = openAuth()
        click(activity.findViewById(R.id.socialGoogle))
        activity.type(R.id.emailEdit, "ann@example.org")
        activity.type(R.id.passwordEdit, "secret12")
        click(activity.findViewById(R.id.enter))
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        waitFor("the session list") { host.childFragmentManager.findFragmentByTag("SESSIONS_DIALOG_FRAGMENT")?.view != null }
        val list = host.childFragmentManager.findFragmentByTag("SESSIONS_DIALOG_FRAGMENT")!!.requireView().findViewById<RecyclerView>(R.id.sessionsList)
        waitFor("three rows") { list.childCount == 3 }
        click(list.getChildAt(0).findViewById(R.id.removeSessionsTV))
        click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor("sign-in with the password after the drop") { activity.isFinishing }
    }

    @Test fun p4SignUpConfirmTheMailedCodeThenSignedIn() {
        val activity = openAuth()
        click(activity.findViewById(R.id.doRegistration))
        activity.type(R.id.emailField, "bob@example.org")
        activity.type(R.id.nameField, "Bob")
        activity.type(R.id.newPasswordField, "longpass1")
        activity.type(R.id.confirmPasswordField, "longpass1")
        // The remember checkbox is ticked before the enter button is pressed.
        click(activity.findViewById(R.id.rememberCheckBox))
        click(activity.findViewById(R.id.enter))
        waitFor("the confirmation screen") { activity.findViewById<View>(R.id.codeInput) != null }
        // The stub server keeps the mailed confirmation code in its mailbox under the address, so
        // the test reads the code there instead of from a mail.
        activity.type(R.id.codeInput, server.mailbox.getValue("bob@example.org"))
        click(activity.findViewById(R.id.confirmButton))
        waitFor("sign-in with the new account") { activity.isFinishing }
        // Checks that the server marked the new user as confirmed, not only that the screen
        // finished.
        assertTrue(server.users.getValue("bob@example.org").get("confirmed").asBoolean)
        assertEquals("bob@example.org", prefs.getLogin())
    }

    @Test fun p5ResetAForgottenPassword() {
        account("ann@example.org", "secret12")
        val activity = openAuth()
        click(activity.findViewById(R.id.forgotPassword))
        activity.type(R.id.inputMail, "ann@example.org")
        click(activity.findViewById(R.id.btReset))
        waitFor("the code screen") { activity.findViewById<View>(R.id.codeInput) != null }
        activity.type(R.id.codeInput, server.mailbox.getValue("ann@example.org"))
        click(activity.findViewById(R.id.confirmButton))
        waitFor("the new-password screen") { activity.findViewById<View>(R.id.etPassword) != null }
        activity.type(R.id.etPassword, "brandnew99")
        activity.type(R.id.etConfirmPassword, "brandnew99")
        // The new-password screen reuses the btReset id for its own submit button.
        click(activity.findViewById(R.id.btReset))
        waitFor("the new password") { server.users.getValue("ann@example.org").get("password").asString == "brandnew99" }
        // The success dialog is recognised by the btExit view inside it.
        waitFor("the success dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btExit) != null }
    }

    @Test fun p5ResetRetriedAfterAnUnknownMail() {
        account("ann@example.org", "secret12")
        val activity = openAuth()
        click(activity.findViewById(R.id.forgotPassword))
        activity.type(R.id.inputMail, "nobody@example.org")
        click(activity.findViewById(R.id.btReset))
        // An unknown address produces a toast. The test then types the right address into the same
        // field and retries without leaving the screen.
        waitFor("the unknown-mail answer") { ShadowToast.shownToastCount() > 0 }
        activity.type(R.id.inputMail, "ann@example.org")
        click(activity.findViewById(R.id.btReset))
        waitFor("the code screen") { activity.findViewById<View>(R.id.codeInput) != null }
    }

    @Test fun p5ShortNewPasswordIsRejectedOnTheScreen() {
        account("ann@example.org", "secret12")
        // Gives the account a reset token of "t0" so the reset screen, opened directly below with
        // the same token, has a matching request on the server.
        server.users.getValue("ann@example.org").addProperty("resetToken", "t0")
        val activity = openAuth()
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        // Skips the mail and code steps by navigating the host's NavController straight to
        // resetPasswordScreen. The main looper is then idled so the navigation completes before
        // fields are typed.
        androidx.navigation.fragment.NavHostFragment.findNavController(host)
            .navigate(R.id.resetPasswordScreen, android.os.Bundle().apply { putString("resetToken", "t0") })
        shadowOf(android.os.Looper.getMainLooper()).idle()
        activity.type(R.id.etPassword, "short")
        activity.type(R.id.etConfirmPassword, "short")
        click(activity.findViewById(R.id.btReset))
        // Checked with no wait: a five-letter password must be refused on the screen, so the
        // stored password stays secret12.
        assertEquals("secret12", server.users.getValue("ann@example.org").get("password").asString)
    }

    @Test fun p1GoogleAndFacebookButtonsOpenTheirSignInScreens() {
        val activity = openAuth()
        click(activity.findViewById(R.id.socialGoogle))
        // nextStartedActivity consumes each started intent in turn. The Google intent is taken
        // first, so the Facebook check reads only the intent started by the second click.
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
            shadowOf(activity).nextStartedActivity.component?.className)
        click(activity.findViewById(R.id.socialFacebook))
        assertEquals("com.facebook.FacebookActivity", shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test fun p1AFieldLaidOutWithThreeLinesIsNotForcedToOne() {
        // Builds the attributes an XML layout would pass, asking for three lines. This checks that
        // EditTextAuth keeps maxLines at 3 and the multi-line flag, rather than forcing a single
        // line.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.hint_text, "Note").addAttribute(R.attr.maxLines, "3").build()
        val field = EditTextAuth(openAuth(), attrs).getEditText()
        assertEquals(3, field.maxLines)
        // Kotlin's infix `and` binds tighter than `!=`, so this tests the masked multi-line bit.
        assertTrue(field.inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE != 0)
    }

    @Test fun p4SignUpHidesThePasswordAndTakesTheMailAsAnAddress() {
        val activity = openAuth()
        click(activity.findViewById(R.id.doRegistration))
        val password = activity.findViewById<EditTextAuth>(R.id.newPasswordField).getEditText()
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
        // The email field's inputType must equal exactly text class plus email variation, so any
        // extra flag set on it fails the test.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            activity.findViewById<EditTextAuth>(R.id.emailField).getEditText().inputType)
    }
}

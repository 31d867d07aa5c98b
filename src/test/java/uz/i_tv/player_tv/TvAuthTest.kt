/*
 * Drives the TV sign-in screen, AuthActivity, under the television resource qualifier, entirely
 * through focus, typed text and OK presses. Each test seeds the stub server with an account and
 * optional other sessions, opens the screen, either on its default page or on the page named by
 * the start extra, then checks the stored auth state and whether the activity finished. When three
 * other sessions already exist, sign-in goes through the SessionsDF dialog: one device is removed
 * there and confirmed, and the sign-in is then retried. The Google and QR paths are finished by
 * handing back an activity result or by editing the server's device-code record.
 */
package uz.i_tv.player_tv

import android.content.Intent
import android.view.KeyEvent
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import uz.i_tv.player.AppStart
import uz.i_tv.player.dialog
import uz.i_tv.player.qrText
import uz.i_tv.player_tv.ui.auth.AuthActivity
import uz.i_tv.player_tv.ui.page_profile.ProfileActivity
import uz.i_tv.stub.StubServer.Companion.obj

/** The TV sign-in screen as HomeActivity2's profile button opens it, driven by D-pad and OK. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class TvAuthTest : TvScreensTestBase() {

    /**
     * A null start still puts the extra in the intent, with a null value; the tests pass "sign_up"
     * and "sign_in_qr_code" to begin on those pages.
     */
    private fun open(start: String? = null): AppCompatActivity =
        Robolectric.buildActivity(AuthActivity::class.java, Intent().putExtra("start_with_screen", start)).setup().get()
            .also { idle() }

    /**
     * The user record is written straight into the server as already confirmed. Each extra device
     * adds a session for the same email, keyed other-0, other-1 and so on; for example, devices =
     * 3 gives Brand0(Phone 0) through Brand2(Phone 2), which is enough to reach the session limit
     * these tests rely on.
     */
    private fun account(email: String, password: String, devices: Int = 0) {
        server.users[email] = obj("email" to email, "password" to password, "name" to "Tester", "accountNumber" to 7000001,
            "balanceAmount" to 0, "confirmed" to true, "gender" to "", "dateOfBirth" to 0)
        repeat(devices) { server.sessions["other-$it"] = obj("email" to email, "token" to "t$it", "devType" to "Android",
            "devModel" to "Phone $it", "devBrand" to "Brand$it", "signedAt" to "1700000000") }
    }

    /**
     * This depends on the e-mail field holding focus when it is called; one test moves focus back
     * there first.
     */
    private fun AppCompatActivity.signInWith(email: String, password: String) {
        type(email)          // e-mail field has focus; OK moves to the password
        type(password)       // OK moves focus to the sign-in button
        key(KeyEvent.KEYCODE_DPAD_CENTER)
    }

    @Test
    fun signInWithEmailAndPassword() {
        account("tv@example.com", "secret123")
        val activity = open()
        activity.signInWith("tv@example.com", "secret123")
        idle()
        assertTrue(prefs.isAuthenticated)
        assertEquals("tv@example.com", prefs.loginKey)
        // A successful sign-in sets this result code before the activity finishes.
        assertEquals(-1001, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wrongPasswordKeepsTheScreen() {
        account("tv@example.com", "secret123")
        val activity = open()
        activity.signInWith("tv@example.com", "nope")
        idle()
        // A rejected password leaves the preferences signed out and the screen open for another
        // try.
        assertTrue(!prefs.isAuthenticated && !activity.isFinishing)
    }

    @Test
    fun sessionLimitRemovesADeviceThenSignsIn() {
        account("tv@example.com", "secret123", devices = 3)
        val activity = open()
        activity.signInWith("tv@example.com", "secret123")
        idle()
        // The session-limit dialog is a child of the first fragment in the activity, not of the
        // activity's own manager.
        val sessions = activity.supportFragmentManager.fragments.first().childFragmentManager.findFragmentByTag("SessionsDF") as DialogFragment
        val list = sessions.dialog!!.window!!.decorView
        // The row label is built from devBrand and devModel, as in Brand0(Phone 0). The list of
        // texts is the failure message, so a mismatch shows what was on screen.
        assertTrue(list.texts().toString(), list.texts().contains("Brand0(Phone 0)"))
        // OK on the first (focused) device, then OK on the confirmation's remove button
        list.findFocus().let { (it as? androidx.recyclerview.widget.RecyclerView)?.getChildAt(0) ?: it }.performClick(); idle()
        val confirm = sessions.childFragmentManager.fragments.first() as DialogFragment
        confirm.dialog!!.window!!.decorView.findViewById<android.view.View>(R.id.favoriteButton).performClick()
        idle(40)
        // Three seeded sessions, minus the one removed, plus this TV's new session makes 3.
        assertEquals(3, server.sessions.values.count { it.get("email").asString == "tv@example.com" })
        assertTrue(prefs.isAuthenticated)
    }

    /** OK on the first device of the session-limit list, then on the confirmation's remove button. */
    private fun AppCompatActivity.removeFirstDevice() {
        // Finding the dialog by tag waits until it exists, which the session-limit test above does
        // by hand through the fragment tree.
        val sessions = dialog("SessionsDF")
        val list = sessions.dialog!!.window!!.decorView
        // If focus sits on the list itself, its first child is clicked; otherwise the focused view
        // is already a row.
        list.findFocus().let { (it as? androidx.recyclerview.widget.RecyclerView)?.getChildAt(0) ?: it }.performClick(); idle()
        val confirm = sessions.childFragmentManager.fragments.first() as DialogFragment
        confirm.dialog!!.window!!.decorView.findViewById<android.view.View>(R.id.favoriteButton).performClick()
        // The longer idle lets the removal finish, and then the sign-in that is retried
        // afterwards.
        idle(40)
    }

    @Test
    fun passwordSignInAfterCancelledGoogleRetriesWithThePassword() {
        account("tv@example.com", "secret123", devices = 3)
        val activity = open()
        activity.findViewById<android.view.View>(R.id.btnGoogle).performClick(); idle() // the Google picker, left without an account
        // Focus is put back on the e-mail field because signInWith starts typing wherever focus
        // is.
        activity.findViewById<android.view.View>(R.id.etEmail).requestFocus()
        activity.signInWith("tv@example.com", "secret123")
        idle()
        // After removing a device, the retry must use the typed password, not the abandoned Google
        // attempt, for the account to end up signed in.
        activity.removeFirstDevice()
        assertTrue(prefs.isAuthenticated)
        assertEquals(3, server.sessions.values.count { it.get("email").asString == "tv@example.com" })
    }

    @Test
    fun googleSignInFromTheProfileSignsIn() { // the session was dropped; the profile offers sign-in
        account("tv@example.com", "secret123")
        // The preferences claim a sign-in that the server has no session for, so the profile's
        // first request fails.
        prefs.isAuthenticated = true
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, Intent()).setup().get().also { idle() }
        org.robolectric.shadows.ShadowLooper.idleMainLooper(450, java.util.concurrent.TimeUnit.MILLISECONDS); idle() // the 401 swaps in the sign-in page
        activity.findViewById<android.view.View>(R.id.btnGoogle).performClick(); idle()
        val picked = GoogleSignInAccount.fromAccount(android.accounts.Account("tv@example.com", "com.google")) // the account chosen in Google's screen
        // The account is handed back as the result of the activity that the Google button started,
        // as if it had been picked there.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, android.app.Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", picked)); idle()
        assertTrue(prefs.isAuthenticated)
        assertEquals("tv@example.com", prefs.loginKey)
    }

    @Test
    fun signUpAtTheSessionLimitRetriesWithTheNewAccount() {
        val activity = open("sign_up")
        // The four fields are e-mail, name, password and repeated password; finishing them shows
        // the policy dialog.
        activity.type("new@example.com"); activity.type("Newbie"); activity.type("password1"); activity.type("password1")
        (activity.supportFragmentManager.findFragmentByTag("confirmPolicyDialog") as DialogFragment)
            .dialog!!.window!!.decorView.findViewById<android.view.View>(R.id.primaryButton).performClick()
        idle()
        // These sessions are added after sign-up but before the code is confirmed, so the sign-in
        // that follows confirmation meets the limit with the new account.
        repeat(3) { server.sessions["other-$it"] = obj("email" to "new@example.com", "token" to "t$it", "devType" to "Android",
            "devModel" to "Phone $it", "devBrand" to "Brand$it", "signedAt" to "1700000000") } // meanwhile on three other devices
        activity.findViewById<EditText>(R.id.codeInput).requestFocus()
        // The confirmation code is read from the server's mailbox for that address.
        activity.type(server.mailbox.getValue("new@example.com"))
        idle(40)
        activity.removeFirstDevice()
        assertTrue(prefs.isAuthenticated)
        assertTrue(activity.isFinishing)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) // the QR image drawn as the screen shows it
    fun signUpConfirmEmailThenSignedIn() {
        val activity = open("sign_up")
        activity.type("new@example.com"); activity.type("Newbie"); activity.type("password1"); activity.type("password1")
        val policy = activity.supportFragmentManager.findFragmentByTag("confirmPolicyDialog") as DialogFragment
        AppStart.screenshot(policy.dialog!!.window!!.decorView, java.io.File("target/shots/tv-terms-of-use-qr.png"))
        // qrText reads the text encoded in the drawn image, which is why the test needs native
        // graphics.
        assertEquals("https://tv-service.example/terms-of-use", policy.dialog!!.window!!.decorView.findViewById<android.view.View>(R.id.iconImage).qrText())
        policy.dialog!!.window!!.decorView.findViewById<android.view.View>(R.id.primaryButton).performClick()
        idle()
        val code = activity.findViewById<EditText>(R.id.codeInput)
        code.requestFocus()
        activity.type(server.mailbox.getValue("new@example.com"))
        idle(40)
        assertTrue(server.users.getValue("new@example.com").get("confirmed").asBoolean)
        assertTrue(prefs.isAuthenticated)
        assertTrue(activity.isFinishing)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) // the QR image drawn as the screen shows it
    fun qrCodeConfirmedOnAnotherDevice() {
        account("tv@example.com", "secret123")
        val activity = open("sign_in_qr_code")
        // The number shown on screen is the key of the server's device-code record.
        val code = activity.findViewById<android.widget.TextView>(R.id.tvCode).text.toString().toInt()
        AppStart.screenshot(activity, java.io.File("target/shots/tv-sign-in-qr.png"))
        assertEquals(code.toString(), activity.findViewById<android.view.View>(R.id.ivQr).qrText())
        // Adding an email to the record is how another device's confirmation is simulated.
        server.deviceCodes.getValue(code).addProperty("email", "tv@example.com") // the phone confirms the code
        // The clock is advanced two seconds so that delayed work on the main looper, such as the
        // screen's status check, runs.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        idle(40)
        assertTrue(prefs.isAuthenticated)
        assertTrue(activity.isFinishing)
    }
}

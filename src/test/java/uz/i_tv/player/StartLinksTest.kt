/*
 * Drives the phone app from its launcher through AppStart. One test creates an account on the stub
 * server, signs in through the profile's login screen, and checks the stored preferences. The
 * other opens web links the way the system resolves them, then checks which detail screen comes up
 * and what it shows.
 */
package uz.i_tv.player

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import uz.i_tv.player.customView.EditTextAuth
import java.io.File

/** Phone sign-in from the launcher (Firebase Installations answers through its stand-in); shared links opened from outside. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartLinksTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own phone-mode
     * AppStart.
     */
    private val start = AppStart(tv = false)

    @After fun stop() = start.stop()

    @Test fun profileSignInFromTheLauncher() {
        // The account must exist on the server before the form is sent, and its credentials must
        // match what is typed below.
        start.server.addUser("ann@example.org", "secret12", "Ann Lee")
        val home = start.phoneHome()
        start.click(home, R.id.profileDir)
        start.click(home, R.id.login)
        // The login tap starts the sign-in screen; openStarted returns it as a live Activity so
        // its fields can be filled.
        val auth = start.openStarted()
        AppStart.screenshot(auth, File("target/shots/excl-sign-in.png"))
        // EditTextAuth wraps its field, so the text goes into the inner EditText that getEditText
        // returns.
        auth.findViewById<EditTextAuth>(R.id.emailEdit).getEditText().setText("ann@example.org")
        auth.findViewById<EditTextAuth>(R.id.passwordEdit).getEditText().setText("secret12")
        start.click(auth, R.id.enter)
        // Gives the sign-in answer time to arrive. A finishing screen plus a stored login is what
        // counts as success.
        start.waitFor(1500)
        assertTrue(auth.isFinishing)
        assertTrue(start.prefs.isAuthenticated())
        assertEquals("ann@example.org", start.prefs.getLogin())
    }

    /** Opens a link as the system does: the package manager picks the activity from the manifest. */
    private fun openLink(url: String): Activity {
        // The BROWSABLE category limits resolution to intent filters that accept links from a
        // browser.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
        // resolveActivity matches against the manifest's filters. The !! makes a link that no
        // activity accepts fail the test at once.
        val target = start.app.packageManager.resolveActivity(view, 0)!!.activityInfo
        // The intent is pinned to the resolved class, so open starts the activity the system would
        // have chosen.
        start.open(view.setClassName(target.packageName, target.name))
        return start.openStarted()
    }

    @Test fun sharedFilmAndPersonLinksOpenTheirPages() {
        val film = openLink("https://video-service.example/detail/101")
        assertEquals("uz.i_tv.player.ui.details.MovieDetailActivity", film.javaClass.name)
        assertTrue(AppStart.texts(film.window.decorView).contains("The Long Road"))
        AppStart.screenshot(film, File("target/shots/excl-link-film.png"))
        // A link on another host, with a language segment in its path, must still resolve to the
        // person page.
        val person = openLink("https://media.example/ru/person/1")
        assertEquals("uz.i_tv.player.ui.details.actor_details.ActorDetailsActivity", person.javaClass.name)
        assertTrue(AppStart.texts(person.window.decorView).contains("Aziz Karimov"))
        AppStart.screenshot(person, File("target/shots/excl-link-person.png"))
    }
}

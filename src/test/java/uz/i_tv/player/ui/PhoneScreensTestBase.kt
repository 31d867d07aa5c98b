package uz.i_tv.player.ui

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uz.i_tv.core.utils.PlayerPreferences
import uz.i_tv.player.AppStart
import uz.i_tv.stub.StubServer
import java.util.concurrent.TimeUnit

/**
 * The app (App from the manifest, with its Koin graph) on the stub server: the base-URL setting
 * points at it before first use, and a test opens a screen by the intent the app builds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
abstract class PhoneScreensTestBase {
    lateinit var server: StubServer
    lateinit var prefs: PlayerPreferences

    @Before fun startServer() {
        server = StubServer()
        val app = ApplicationProvider.getApplicationContext<Application>()
        prefs = PlayerPreferences(app).apply { setBaseUrl(server.start()); setFcmToken("test-fcm-token") }
    }

    @After fun stopServer() { AppStart.stopApp(); server.stop() }

    /** A confirmed account on the server, as one the user registered earlier. */
    fun account(email: String, password: String): JsonObject = StubServer.obj(
        "email" to email, "password" to password, "name" to "Ann", "accountNumber" to 7000001,
        "balanceAmount" to 0, "confirmed" to true, "gender" to "", "dateOfBirth" to 0
    ).also { server.users[email] = it }

    /** Runs the main looper (and its delayed posts) until the condition holds, while the server answers. */
    fun waitFor(what: String, condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

package uz.i_tv.player.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import uz.i_tv.core.utils.PlayerPreferences
import uz.i_tv.player.AppStart
import uz.i_tv.stub.StubServer

/**
 * The app (App from the manifest, with its Koin graph) on the stub server: the base-URL setting
 * points at it before first use; a screen opens with the intent the app builds for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
abstract class PhoneDetailsTestBase {
    lateinit var server: StubServer
    lateinit var app: Application

    @Before fun start() {
        server = StubServer()
        app = ApplicationProvider.getApplicationContext()
        PlayerPreferences(app).setBaseUrl(server.start())
    }

    @After fun stop() { AppStart.stopApp(); server.stop() }

    fun <A : Activity> open(cls: Class<A>, intent: Intent = Intent(app, cls)): A =
        Robolectric.buildActivity(cls, intent).setup().get().also { settle() }

    /** Lets the server answer and the main looper run what the answers posted. */
    fun settle(rounds: Int = 20) = repeat(rounds) { Thread.sleep(30); shadowOf(android.os.Looper.getMainLooper()).idle() }

    fun until(what: String, check: () -> Boolean) {
        repeat(100) { if (check()) return; settle(1) }
        throw AssertionError("timed out waiting for $what")
    }

    /** The texts on screen below [v]. */
    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun RecyclerView.laidOut(): RecyclerView = apply { measure(1080, 4000); layout(0, 0, 1080, 4000) }
}

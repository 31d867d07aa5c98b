package uz.i_tv.player_tv

import android.app.Activity
import android.app.Application
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.settings.AppPreferences
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import uz.i_tv.player.AppStart
import uz.i_tv.stub.StubServer
import uz.i_tv.stub.addTvRoutes

/** The app (App from the manifest, with its Koin graph) on the in-process stub server, the base-URL setting pointed at it before first use. */
abstract class TvScreensTestBase {
    val server = StubServer().apply { addTvRoutes() }
    lateinit var prefs: AppPreferences

    @Before
    fun startApp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        prefs = AppPreferences(app).apply {
            baseUrl = server.start(); deviceType = "Android TV"; fcmToken = "test-token"; deviceKey = "tv-device"
        }
    }

    @After
    fun stopApp() { AppStart.stopApp(); server.stop() }

    /** Lets the network answer arrive and the main thread handle it. */
    fun idle(times: Int = 20) = repeat(times) { Thread.sleep(50); ShadowLooper.idleMainLooper() }

    /** A D-pad key on the focused view of the activity (OK = DPAD_CENTER). */
    fun Activity.key(code: Int) {
        val focused = window.decorView.findFocus() ?: window.decorView
        focused.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        focused.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        idle(2)
    }

    /** Types into the focused text field, then presses OK (the IME action of the field). */
    fun Activity.type(text: String) {
        val field = window.decorView.findFocus() as EditText
        field.setText(text)
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        idle()
    }

    fun View.texts(): List<String> = if (this is android.view.ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
        else listOfNotNull((this as? android.widget.TextView)?.text?.toString())
}

package uz.i_tv.player.ui.profile

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import uz.i_tv.core.model.auth.RequestConfirmEmailModel
import uz.i_tv.core.model.auth.RequestSignInModel
import uz.i_tv.core.model.auth.RequestSignUpModel
import uz.i_tv.core.repository.ConfirmEmailRepository
import uz.i_tv.core.repository.SignInRepository
import uz.i_tv.core.repository.SignUpRepository
import uz.i_tv.core.utils.PlayerPreferences
import uz.i_tv.player.AppStart
import uz.i_tv.player.R
import uz.i_tv.stub.StubServer

/**
 * The app (App from the manifest, with its Koin graph) on the stub server, the base-URL setting
 * pointed at it before first use, and an account signed in.
 * Activities open with the intent the app builds; a full-screen page of ProfilePage is added to a
 * host activity as MainActivity3.showFullScreenFragment adds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
abstract class ProfileTestBase {
    lateinit var server: StubServer
    lateinit var app: Application
    lateinit var prefs: PlayerPreferences
    val email = "ann@example.org"

    @Before fun start() {
        server = StubServer()
        app = ApplicationProvider.getApplicationContext()
        prefs = PlayerPreferences(app).apply { setBaseUrl(server.start()) }
        signUpAndIn()
    }

    @After fun stop() { AppStart.stopApp(); server.stop() }

    private inline fun <reified T : Any> repo(): T = GlobalContext.get().get()

    /** Registers the account on the server and signs this device in, as the sign-up screens do. */
    private fun signUpAndIn() = runBlocking {
        repo<SignUpRepository>().signUp(RequestSignUpModel(email, "secret1", "Ann Lee")).last()
        repo<ConfirmEmailRepository>().confirmEmail(RequestConfirmEmailModel(email, server.mailbox[email]!!)).last()
        repo<SignInRepository>().signIn(RequestSignInModel(email, "secret1", "Android", "Pixel", "Google", "391", "")).last()
        prefs.setAuthStatus(true)
    }

    fun <A : Activity> open(cls: Class<A>, intent: Intent = Intent(app, cls)): A =
        Robolectric.buildActivity(cls, intent).setup().get().also { settle() }

    /** A ProfilePage page, added full screen to a host activity. */
    fun page(fragment: Fragment): Fragment {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        host.get().setTheme(R.style.AppTheme)
        host.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        settle()
        return fragment
    }

    /** A call another device (a TV) makes to the server: answers the HTTP status and the body. */
    fun otherDevice(path: String, json: String, deviceKey: String = "tv-1"): Pair<Int, String> {
        val c = java.net.URL(prefs.getBaseUrl() + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("deviceKey", deviceKey); c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        return c.responseCode to (if (c.responseCode < 300) c.inputStream else c.errorStream).bufferedReader().readText()
    }

    fun settle(rounds: Int = 20) = repeat(rounds) { Thread.sleep(30); shadowOf(android.os.Looper.getMainLooper()).idle() }

    fun until(what: String, check: () -> Boolean) {
        repeat(150) { if (runCatching(check).getOrDefault(false)) return; settle(1) }
        throw AssertionError("timed out waiting for $what")
    }

    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun <V : View> View.v(id: Int): V = findViewById(id)

    fun View.tap() { performClick(); settle() }

    fun View.type(text: String) { (this as TextView).text = text; settle(2) }

    /** The dialog shown under [tag], once it is there. */
    fun dialog(fm: FragmentManager, tag: String): Fragment {
        until("dialog $tag") { fm.findFragmentByTag(tag)?.view != null }
        return fm.findFragmentByTag(tag)!!
    }

    /** Taps row [index] of the list once it has rows. */
    fun RecyclerView.tapRow(index: Int = 0) {
        until("rows") { measure(1080, 4000); layout(0, 0, 1080, 4000); (adapter?.itemCount ?: 0) > index }
        findViewHolderForAdapterPosition(index)!!.itemView.tap()
    }
}

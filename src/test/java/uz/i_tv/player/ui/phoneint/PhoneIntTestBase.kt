package uz.i_tv.player.ui.phoneint

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import uz.i_tv.core.di.CoreNetworkModules
import uz.i_tv.core.utils.PlayerPreferences
import uz.i_tv.player.di.ViewModelModule
import uz.i_tv.stub.StubServer
import java.util.concurrent.TimeUnit

/**
 * Stub server + Koin with core's modules and the app's phone view-model module (App itself waits on
 * the Koin module files of the start part); screens open by the intents the app builds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class, qualifiers = "w360dp-h640dp-port")
@LooperMode(LooperMode.Mode.PAUSED)
abstract class PhoneIntTestBase {
    lateinit var server: StubServer
    lateinit var app: Application

    @Before fun start() {
        server = StubServer()
        app = ApplicationProvider.getApplicationContext()
        PlayerPreferences(app).setBaseUrl(server.start())
        startKoin { androidContext(app); modules(CoreNetworkModules.coreModule, CoreNetworkModules.repositoryModule, module { ViewModelModule(this) }) }
    }

    @After fun stop() { stopKoin(); server.stop() }

    fun <A : Activity> open(cls: Class<A>, intent: Intent = Intent(app, cls)): A =
        Robolectric.buildActivity(cls, intent).setup().get()

    fun until(what: String, check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            if (runCatching(check).getOrDefault(false)) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is RecyclerView -> { v.measure(exactly(1080), exactly(4000)); v.layout(0, 0, 1080, 4000); (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } }
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** A measure spec of exactly [px] (a plain number is an unbounded spec: an endless list would lay out every row). */
    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    fun shows(a: Activity, text: String) = texts(a.window.decorView).any { it.contains(text) }

    fun started(): Intent? = shadowOf(app).nextStartedActivity
}

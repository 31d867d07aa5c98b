package uz.i_tv.player

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import uz.i_tv.core.utils.PlayerPreferences
import uz.i_tv.stub.StubServer
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * Starts the app as the system does, on the stub server: App (from the manifest) is already up when
 * a Robolectric test runs; this points the base-URL setting at a fresh stub server, gives the device
 * the features of a phone or a TV, and starts the manifest's launcher activity.
 */
class AppStart(tv: Boolean) {
    val app: Application = ApplicationProvider.getApplicationContext()
    val server = StubServer()
    val prefs = PlayerPreferences(app)

    init {
        prefs.setBaseUrl(server.start())
        RuntimeEnvironment.setQualifiers(if (tv) "+w960dp-h540dp-land-television" else "+w360dp-h640dp-port")
        val phone = !tv
        shadowOf(app.packageManager).apply {
            setSystemFeature(PackageManager.FEATURE_LEANBACK, tv)
            setSystemFeature(PackageManager.FEATURE_TELEVISION, tv)
            for (f in PHONE_FEATURES) setSystemFeature(f, phone)
        }
    }

    /** Opens the launcher activity (the splash) and resumes it. */
    fun launch(): ActivityController<Activity> = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Opens the activity an intent names, as the system would for a startActivity call. */
    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): ActivityController<Activity> {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** Lets the main looper run for the given time while background answers arrive. */
    fun waitFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            idle(100)
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** Waits past the splash and opens the screen it started. */
    fun pastSplash(): ActivityController<Activity> {
        idle(2600)
        return open(nextStarted()!!)
    }

    fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    fun stop() {
        stopApp()
        server.stop()
    }

    companion object {
        /** Ends what App started (Koin, Firebase), so that the next test's App starts afresh. */
        fun stopApp() {
            stopKoin()
            FirebaseApp.clearInstancesForTest()
        }

        val PHONE_FEATURES = listOf(
            PackageManager.FEATURE_TOUCHSCREEN, PackageManager.FEATURE_TELEPHONY,
            PackageManager.FEATURE_CAMERA, PackageManager.FEATURE_LOCATION_GPS
        )

        /** The shown texts of a view tree, in drawing order. */
        fun texts(v: View): List<String> = when {
            !v.isShown -> emptyList()
            v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }

        /** A layout pass over the whole tree, as the next frame would make. */
        fun frame(activity: Activity) {
            val v = activity.window.decorView
            fun View.force() { forceLayout(); (this as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { g.getChildAt(it).force() } } }
            v.force()
            v.measure(View.MeasureSpec.makeMeasureSpec(v.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(v.height, View.MeasureSpec.EXACTLY))
            v.layout(v.left, v.top, v.right, v.bottom)
        }

        fun screenshot(activity: Activity, file: File) {
            frame(activity)
            val v = activity.window.decorView
            val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
            v.draw(Canvas(bmp))
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}

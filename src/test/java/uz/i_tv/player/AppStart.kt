package uz.i_tv.player

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.settings.AppPreferences
import com.google.firebase.FirebaseApp
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import uz.i_tv.core.download.DownloadManagerHolder
import uz.i_tv.core.model.auth.RequestSignInModel
import uz.i_tv.core.repository.SignInRepository
import uz.i_tv.core.utils.PlayerPreferences
import uz.i_tv.stub.StubServer
import uz.i_tv.stub.StubServer.Companion.obj
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/** A shown dialog fragment with this tag, at any depth of the activity's fragments. */
fun FragmentActivity.dialog(tag: String): DialogFragment {
    fun FragmentManager.find(): Fragment? = findFragmentByTag(tag) ?: fragments.firstNotNullOfOrNull { it.childFragmentManager.find() }
    return supportFragmentManager.find() as DialogFragment
}

/** What the view draws now: two drawings differ where a focus or state is shown. */
fun View.drawn(): Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

/** The text of the QR code the view draws, read back with ZXing's reader as the view holds it alone (its finder misreads some codes at fractional module sizes). */
fun View.qrText(): String = drawn().let { b ->
    val px = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
    QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(b.width, b.height, px))), mapOf(DecodeHintType.PURE_BARCODE to true)).text
}

/** The words a user needs are shown on the screen. */
fun sees(v: View, vararg words: String) = AppStart.texts(v).let { assertTrue(it.toString(), it.containsAll(words.toList())) }
fun sees(a: Activity, vararg words: String) = sees(a.window.decorView, *words)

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

    // The walk a user takes: the phone's taps, the TV's remote keys, and screenshots of what is reached.

    /** Launcher -> splash -> phone home, its rows loaded. */
    fun phoneHome(): MainActivity3 = (launch().let { pastSplash().get() } as MainActivity3).also { waitFor(1500) }

    /** Registers an account on the stub server and signs the phone app in with it (App must be up). */
    fun signIn(email: String = "ann@example.org", password: String = "secret1", name: String = "Ann Lee") {
        server.addUser(email, password, name)
        runBlocking { GlobalContext.get().get<SignInRepository>().signIn(RequestSignInModel(email, password, "Android", "Pixel", "Google", "391", "")).last() }
        prefs.setAuthStatus(true)
    }

    /** Launcher -> splash -> TV home, its rows loaded; signed in as a registered account if asked. */
    fun tvHome(signedIn: Boolean = false, email: String = "viewer@example.com"): Activity {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        launch()
        if (signedIn) {
            server.addUser(email, "secret123", "Viewer")
            val p = AppPreferences(app)
            server.sessions[p.deviceKey ?: ""] = obj("email" to email, "token" to "tk", "devType" to "Android TV")
            p.isAuthenticated = true; p.loginKey = email
        }
        return pastSplash().get().also { waitFor(1500); frame(it) }
    }

    /** The shown text views that read exactly the text. */
    fun find(v: View, text: String): List<View> = when {
        v.isShown && v is TextView && v.text.toString() == text -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { find(v.getChildAt(it), text) }
        else -> emptyList()
    }

    /** Clicks the list item or clickable view that shows the text (the last one shown). */
    fun click(root: View, text: String) =
        click(generateSequence(find(root, text).last()) { it.parent as? View }.first { it.hasOnClickListeners() || it.parent is RecyclerView })
    fun click(a: Activity, text: String) = click(a.window.decorView, text)
    fun click(v: View?) { v!!.performClick(); waitFor(500) }
    fun click(a: Activity, id: Int) = click(a.findViewById<View>(id))

    /** A finger's tap at the middle of the view, through its window: it lands only where the view has a size. */
    fun tap(v: View) {
        assertTrue("$v has no size", v.isShown && v.width > 0 && v.height > 0)
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            MotionEvent.obtain(t, t, action, x, y, 0).also { v.rootView.dispatchTouchEvent(it) }.recycle()
        waitFor(500)
    }

    /** The activity the app started next; a phone screen's name is checked if given. */
    fun started(screen: String): Intent = nextStarted()!!.also { assertEquals("uz.i_tv.player.$screen", it.component!!.className) }
    fun openStarted(screen: String? = null): FragmentActivity =
        (open(if (screen == null) nextStarted()!! else started(screen)).get() as FragmentActivity).also { waitFor(1500); frame(it) }

    /** Remote keys through a window; an arrow nobody took moves focus by focus search, as the view root does. */
    fun keys(a: Activity, vararg codes: Int) = codes.forEach { press(a::dispatchKeyEvent, a.window.decorView, it); frame(a) }
    fun keys(d: Dialog, vararg codes: Int) = codes.forEach { press(d::dispatchKeyEvent, d.window!!.decorView, it) }

    private fun press(dispatch: (KeyEvent) -> Boolean, root: View, code: Int) {
        if (!dispatch(KeyEvent(KeyEvent.ACTION_DOWN, code))) {
            val dir = when (code) {
                KeyEvent.KEYCODE_DPAD_UP -> View.FOCUS_UP; KeyEvent.KEYCODE_DPAD_DOWN -> View.FOCUS_DOWN
                KeyEvent.KEYCODE_DPAD_LEFT -> View.FOCUS_LEFT; KeyEvent.KEYCODE_DPAD_RIGHT -> View.FOCUS_RIGHT; else -> 0
            }
            val f = root.findFocus()
            if (dir != 0 && f != null) f.focusSearch(dir)?.requestFocus(dir)
        }
        dispatch(KeyEvent(KeyEvent.ACTION_UP, code))
        waitFor(250)
    }

    fun shot(a: Activity, name: String) = screenshot(a, File("target/shots/$name.png"))
    fun shot(v: View, name: String) = screenshot(v, File("target/shots/$name.png"))

    /** Saves what a dialog fragment's window shows, laid out at the phone's width. */
    fun shot(d: DialogFragment, name: String) {
        val v = d.dialog!!.window!!.decorView
        v.measure(View.MeasureSpec.makeMeasureSpec(v.width.takeIf { it > 0 } ?: 360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bmp))
        File("target/shots/$name.png").also { it.parentFile?.mkdirs() }.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        /** Ends what App started (Koin, Firebase), so that the next test's App starts afresh. */
        fun stopApp() {
            stopKoin()
            FirebaseApp.clearInstancesForTest()
            // the download holder keeps one tracker per process: the next start builds its own from its index
            listOf("downloadManager", "downloadTracker").forEach { DownloadManagerHolder::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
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

        /** A layout pass over a window's views (an activity's or a dialog's), as the next frame would make. */
        fun frame(activity: Activity) = frame(activity.window.decorView)
        fun frame(v: View) {
            fun View.force() { requestLayout(); (this as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { g.getChildAt(it).force() } } }
            v.force()
            v.measure(View.MeasureSpec.makeMeasureSpec(v.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(v.height, View.MeasureSpec.EXACTLY))
            v.layout(v.left, v.top, v.right, v.bottom)
        }

        fun screenshot(activity: Activity, file: File) = screenshot(activity.window.decorView, file)
        fun screenshot(v: View, file: File) {
            frame(v)
            val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
            v.draw(Canvas(bmp))
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}

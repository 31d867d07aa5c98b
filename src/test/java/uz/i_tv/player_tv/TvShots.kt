package uz.i_tv.player_tv

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.KeyEvent
import android.view.KeyEvent.KEYCODE_BACK as BACK
import android.view.KeyEvent.KEYCODE_DPAD_CENTER as OK
import android.view.KeyEvent.KEYCODE_DPAD_DOWN as DOWN
import android.view.KeyEvent.KEYCODE_DPAD_LEFT as LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT as RIGHT
import android.view.KeyEvent.KEYCODE_DPAD_UP as UP
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.platform.app.InstrumentationRegistry
import app.settings.AppPreferences
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import uz.i_tv.player.AppStart
import uz.i_tv.stub.StubServer
import uz.i_tv.stub.StubServer.Companion.obj
import java.io.File
import java.io.FileOutputStream

/**
 * Not a test (run it as the Launcher is run: `mvn -B -o -q test -Dtest=TvShots`): walks from the launcher as a TV with the
 * D-pad and OK to each TV screen, on data of its own, and saves a screenshot of each in target/shots/tv/ (dialogs drawn over
 * their screen), with the focused view as the remote leaves it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TvShots {
    private val start = AppStart(tv = true)
    private val dir = File("target/shots/tv")

    @After fun stop() = start.stop()

    private fun home(signedIn: Boolean): Activity {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        start.launch()
        if (signedIn) {
            val email = "viewer@example.com"
            start.server.addUser(email, "secret123", "Viewer")
            val p = AppPreferences(start.app)
            start.server.sessions[p.deviceKey ?: ""] = obj("email" to email, "token" to "tk", "devType" to "Android TV",
                "devModel" to "TV", "devBrand" to "Brand", "signedAt" to "1700000000")
            p.isAuthenticated = true; p.loginKey = email
            with(StubServer) { start.server.users.getValue(email).arr("subscriptions").add(obj("subscriptionId" to 91)) }
            start.server.users.getValue(email).add("payments", JsonArray().apply { add(obj("paymentId" to 9, "paymentAmount" to 5000,
                "paymentCurrency" to "UZS", "paymentDate" to "2026-12-01", "paymentDescription" to "Top-up", "paymentType" to "debit")) })
        }
        return start.pastSplash().get().also { start.waitFor(1500); AppStart.frame(it) }
    }

    private fun Activity.dialogs(): List<DialogFragment> {
        fun FragmentManager.all(): List<DialogFragment> =
            fragments.flatMap { listOfNotNull(it as? DialogFragment) + it.childFragmentManager.all() }
        return (this as? FragmentActivity)?.supportFragmentManager?.all()?.filter { it.dialog?.isShowing == true } ?: emptyList()
    }

    private fun Activity.key(code: Int) {
        val root = dialogs().lastOrNull()?.dialog?.window?.decorView ?: window.decorView
        val down = KeyEvent(KeyEvent.ACTION_DOWN, code)
        val taken = if (root === window.decorView) dispatchKeyEvent(down) else (root.findFocus() ?: root).dispatchKeyEvent(down)
        if (!taken) {
            val dir = when (code) { UP -> View.FOCUS_UP; DOWN -> View.FOCUS_DOWN; LEFT -> View.FOCUS_LEFT; RIGHT -> View.FOCUS_RIGHT; else -> 0 }
            val f = root.findFocus()
            if (dir != 0 && f != null) f.focusSearch(dir)?.requestFocus(dir)
        }
        val up = KeyEvent(KeyEvent.ACTION_UP, code)
        if (root === window.decorView) dispatchKeyEvent(up) else (root.findFocus() ?: root).dispatchKeyEvent(up)
        start.waitFor(250); AppStart.frame(this)
    }

    private fun Activity.keys(vararg codes: Int) = codes.forEach { key(it) }

    private fun Activity.shot(name: String) {
        start.waitFor(300)
        AppStart.frame(this)
        val v = window.decorView
        val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        v.draw(c)
        for (d in dialogs()) {
            val dv = d.dialog!!.window!!.decorView
            if (dv.width == 0) continue
            c.save(); c.translate(((v.width - dv.width) / 2).toFloat(), ((v.height - dv.height) / 2).toFloat()); dv.draw(c); c.restore()
        }
        dir.mkdirs()
        FileOutputStream(File(dir, "$name.png")).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val f = (dialogs().lastOrNull()?.dialog?.window?.decorView ?: v).findFocus()
        println("SHOT $name: ${javaClass.simpleName} focus=${f?.let { runCatching { resources.getResourceEntryName(it.id) }.getOrNull() ?: it.javaClass.simpleName }} texts=${AppStart.texts(v)}")
    }

    private fun next(): Activity = start.open(start.nextStarted()!!).get().also { start.waitFor(1200); AppStart.frame(it) }

    private fun step(name: String, block: () -> Unit) = try { while (start.nextStarted() != null) Unit; block() } catch (e: Throwable) { println("SHOT $name failed: $e"); e.printStackTrace() }

    @Test
    fun signedOut() {
        val home = home(signedIn = false)
        home.shot("home_banner")
        home.key(DOWN); home.shot("home_tiles")
        home.key(UP); home.key(UP); home.shot("home_topbar_search")
        step("search") { home.key(OK); next().shot("search") }
        step("library") { home.keys(RIGHT, OK); next().shot("library") }
        step("notifications") { home.keys(RIGHT, OK); next().shot("notifications") }
        step("settings") { home.keys(RIGHT, OK); next().shot("settings") }
        step("auth") {
            home.keys(RIGHT); home.shot("home_topbar_profile"); home.key(OK)
            val auth = next(); auth.shot("auth")
            auth.keys(DOWN, DOWN); auth.shot("auth_down2")
            auth.findViewById<View>(R.id.btnForgotPassword).requestFocus(); auth.key(OK); auth.shot("auth_forgot")
        }
        for (screen in listOf("sign_up", "sign_in_email", "sign_in_code")) step(screen) {
            start.open(android.content.Intent(start.app, uz.i_tv.player_tv.ui.auth.AuthActivity::class.java)
                .putExtra("start_with_screen", screen)).get().also { start.waitFor(1200) }.shot("auth_$screen")
        }
        step("qr") {
            val qr = start.open(android.content.Intent(start.app, uz.i_tv.player_tv.ui.auth.AuthActivity::class.java)
                .putExtra("start_with_screen", "sign_in_qr_code")).get().also { start.waitFor(1200) }
            qr.shot("auth_qr")
        }
        step("details") {
            home.keys(DOWN); home.key(OK)
            val details = next(); details.shot("details")
            details.findViewById<View>(R.id.playBtn)?.requestFocus(); details.shot("details_play")
            details.keys(DOWN); details.shot("details_down")
        }
        step("tiles") {
            home.keys(DOWN); home.shot("home_tile1")
            home.key(OK); next().shot("livetv")
            home.keys(RIGHT, OK); val cat = next(); cat.shot("catalogue")
            cat.keys(RIGHT); cat.shot("catalogue_film")
            home.keys(RIGHT, OK); val live = next(); live.shot("live_events")
            live.keys(OK); next().shot("live_detail")
            home.keys(RIGHT, OK); next().shot("radio")
        }
        step("exit") { home.keys(BACK); home.keys(BACK); home.shot("confirm_exit") }
    }

    @Test
    fun signedIn() {
        val home = home(signedIn = true)
        home.shot("home_signed_in")
        step("profile") {
            home.keys(UP, UP, RIGHT, RIGHT, RIGHT, RIGHT); home.shot("home_topbar_profile_in"); home.key(OK)
            val profile = next(); profile.shot("profile_0")
            for (i in 1..6) { profile.key(DOWN); start.waitFor(600); profile.shot("profile_$i") }
            profile.keys(UP, UP, UP); start.waitFor(600); profile.keys(RIGHT); profile.shot("payments_row")
            profile.key(OK); profile.shot("payments_dialog")
            val sum = profile.window.decorView.rootView.let { profile.dialogs().last().dialog!!.findViewById<android.widget.EditText>(R.id.amountInput) }
            sum.setText("5000"); sum.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE); start.waitFor(1000)
            profile.shot("payments_qr")
        }
        step("player") {
            home.keys(DOWN); home.key(OK)
            val details = next(); details.findViewById<View>(R.id.playBtn).requestFocus(); details.key(OK)
            val player = next(); player.shot("movie_player")
            player.key(DOWN); player.shot("movie_player_down")
        }
        step("livetv") {
            home.keys(DOWN, OK)
            val tv = next(); tv.shot("livetv_in")
            tv.key(OK); tv.shot("livetv_ok"); tv.key(LEFT); tv.shot("livetv_left"); tv.key(DOWN); tv.shot("livetv_down")
        }
        step("series") {
            val details = start.open(android.content.Intent(start.app, uz.i_tv.player_tv.ui.content.MovieDetailsActivity::class.java)
                .putExtra("movie_id", 201)).get().also { start.waitFor(1200) }
            details.shot("details_series")
            details.findViewById<View>(R.id.playBtn).requestFocus(); details.key(OK)
            val series = next(); series.shot("series")
            series.key(OK); next().shot("series_player")
        }
    }
}

package uz.i_tv.player

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import uz.i_tv.core.model.auth.RequestSignInModel
import uz.i_tv.core.repository.SignInRepository
import java.io.File

// TEMPORARY stand-ins for the lead's AppStart members; deleted once main has them.
fun AppStart.phoneHome(): MainActivity3 = (launch().let { pastSplash().get() } as MainActivity3).also { waitFor(1500) }
fun AppStart.signIn(email: String = "ann@example.org", password: String = "secret1", name: String = "Ann Lee") {
    server.addUser(email, password, name)
    runBlocking { GlobalContext.get().get<SignInRepository>().signIn(RequestSignInModel(email, password, "Android", "Pixel", "Google", "391", "")).last() }
    prefs.setAuthStatus(true)
}
fun AppStart.find(v: View, text: String): List<View> = when {
    v.isShown && v is TextView && v.text.toString() == text -> listOf(v)
    v is ViewGroup -> (0 until v.childCount).flatMap { find(v.getChildAt(it), text) }
    else -> emptyList()
}
fun AppStart.click(a: Activity, text: String) =
    click(generateSequence(find(a.window.decorView, text).last()) { it.parent as? View }.first { it.hasOnClickListeners() || it.parent is RecyclerView })
fun AppStart.click(v: View?) { v!!.performClick(); waitFor(500) }
fun AppStart.click(a: Activity, id: Int) = click(a.findViewById<View>(id))
fun AppStart.tap(v: View) {
    idle(100)
    assertTrue("$v has no size", v.isShown && v.width > 0 && v.height > 0)
    val at = IntArray(2).also { v.getLocationInWindow(it) }
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
    waitFor(500)
}
fun AppStart.started(screen: String): Intent = nextStarted()!!.also { assertEquals("uz.i_tv.player.$screen", it.component!!.className) }
fun AppStart.openStarted(screen: String? = null): FragmentActivity =
    (open(if (screen == null) nextStarted()!! else started(screen)).get() as FragmentActivity).also { waitFor(1500) }
fun AppStart.shot(a: Activity, name: String) = AppStart.screenshot(a, File("target/shots/$name.png"))
fun AppStart.shot(d: DialogFragment, name: String) {
    val v = d.dialog!!.window!!.decorView
    val bmp = android.graphics.Bitmap.createBitmap(v.width.coerceAtLeast(1), v.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
    v.draw(android.graphics.Canvas(bmp))
    File("target/shots/$name.png").also { it.parentFile?.mkdirs() }.outputStream().use { bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
}

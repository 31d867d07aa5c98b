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
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import uz.i_tv.core.di.CoreNetworkModules
import uz.i_tv.core.model.auth.RequestConfirmEmailModel
import uz.i_tv.core.model.auth.RequestSignInModel
import uz.i_tv.core.model.auth.RequestSignUpModel
import uz.i_tv.core.repository.ConfirmEmailRepository
import uz.i_tv.core.repository.SignInRepository
import uz.i_tv.core.repository.SignUpRepository
import uz.i_tv.core.utils.PlayerPreferences
import uz.i_tv.player.R
import uz.i_tv.player.ui.profile.acountInfoAndChange.AccountInfoVM
import uz.i_tv.player.ui.profile.mobileTv.MobileTvVM
import uz.i_tv.player.ui.profile.mycards.AddCreditCardsVM
import uz.i_tv.player.ui.profile.mycards.ConfirmCreditCardVM
import uz.i_tv.player.ui.profile.mycards.MyCardsVM
import uz.i_tv.player.ui.profile.order_film.OrderFilmDialogVM
import uz.i_tv.player.ui.profile.order_film.OrderFilmVM
import uz.i_tv.player.ui.profile.pay_systems.EnterPaySumDialogVM
import uz.i_tv.player.ui.profile.pay_systems.PaySystemsVM
import uz.i_tv.player.ui.profile.payment_history.PaymentHistoryVM
import uz.i_tv.player.ui.profile.promocode.PromocodesVM
import uz.i_tv.player.ui.profile.sessions.SessionsVM
import uz.i_tv.player.ui.profile.subscriptions.SubscriptionInfoDialogVM
import uz.i_tv.player.ui.profile.subscriptions.active_subscribe.ActiveSubscribeVM
import uz.i_tv.player.ui.profile.subscriptions.buying_subscribe.BuyingSubscribeVM
import uz.i_tv.player.ui.profile.subscriptions.renewal_subscribe.RenewalSubscribeVM
import uz.i_tv.player.ui.profile.supports.SupportFragmentVM
import uz.i_tv.stub.StubServer

/**
 * Starts the stub server, points the base-URL setting at it, starts Koin with core's modules and the
 * profile view models (as the app's view-model module must register them) and signs an account in.
 * Activities open with the intent the app builds; a full-screen page of ProfilePage is added to a
 * host activity as MainActivity3.showFullScreenFragment adds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class ProfileTestBase {
    lateinit var server: StubServer
    lateinit var app: Application
    lateinit var prefs: PlayerPreferences
    val email = "ann@example.org"

    private val vms = module {
        viewModel { ProfileVM(get()) }
        viewModel { AccountInfoVM(get(), get()) }
        viewModel { SessionsVM(get(), get()) }
        viewModel { BuyingSubscribeVM(get(), get()) }
        viewModel { ActiveSubscribeVM(get()) }
        viewModel { RenewalSubscribeVM(get()) }
        viewModel { SubscriptionInfoDialogVM(get(), get()) }
        viewModel { PaySystemsVM(get()) }
        viewModel { EnterPaySumDialogVM(get()) }
        viewModel { PaymentHistoryVM(get()) }
        viewModel { MyCardsVM(get(), get()) }
        viewModel { AddCreditCardsVM(get()) }
        viewModel { ConfirmCreditCardVM(get()) }
        viewModel { PromocodesVM(get(), get()) }
        viewModel { OrderFilmVM(get()) }
        viewModel { OrderFilmDialogVM(get()) }
        viewModel { MobileTvVM(get()) }
        viewModel { SupportFragmentVM(get(), get()) }
    }

    @Before fun start() {
        server = StubServer()
        app = ApplicationProvider.getApplicationContext()
        prefs = PlayerPreferences(app).apply { setBaseUrl(server.start()) }
        startKoin { androidContext(app); modules(CoreNetworkModules.coreModule, CoreNetworkModules.repositoryModule, vms) }
        signUpAndIn()
    }

    @After fun stop() { stopKoin(); server.stop() }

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

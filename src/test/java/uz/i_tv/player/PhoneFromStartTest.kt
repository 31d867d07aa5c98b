package uz.i_tv.player

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import uz.i_tv.core.model.auth.RequestSignInModel
import uz.i_tv.core.repository.SignInRepository
import uz.i_tv.stub.StubServer
import uz.i_tv.stub.StubServer.Companion.arr

/** Issues 6-9: each phone job's screen, reached from the launcher by the clicks a user makes. */
@RunWith(RobolectricTestRunner::class)
class PhoneFromStartTest {
    private val start = AppStart(tv = false).apply {
        prefs.setFcmToken("device-fcm-token") // the token Firebase gave this device
    }

    @After fun stop() = start.stop()

    private fun home(): MainActivity3 = (start.launch().let { start.pastSplash().get() } as MainActivity3).also { start.waitFor(1500) }

    private fun find(v: View, text: String): List<View> = when {
        v.isShown && v is TextView && v.text.toString() == text -> listOf(v)
        v is android.view.ViewGroup -> (0 until v.childCount).flatMap { find(v.getChildAt(it), text) }
        else -> emptyList()
    }

    /** Clicks the list item or clickable view that shows the text (the last one shown). */
    private fun click(a: Activity, text: String) =
        click(generateSequence(find(a.window.decorView, text).last()) { it.parent as? View }.first { it.hasOnClickListeners() || it.parent is RecyclerView })

    private fun click(v: View?) { v!!.performClick(); start.waitFor(500) }
    private fun click(a: Activity, id: Int) = click(a.findViewById<View>(id))

    private fun started(screen: String): Intent = start.nextStarted()!!.also { assertEquals("uz.i_tv.player.$screen", it.component!!.className) }
    private fun openStarted(screen: String): FragmentActivity = (start.open(started(screen)).get() as FragmentActivity).also { start.waitFor(1500) }
    private fun shown(a: FragmentActivity, tag: Any) = a.supportFragmentManager.findFragmentByTag(tag.toString())!!.javaClass.simpleName

    private fun signIn() {
        start.server.addUser("ann@example.org", "secret1", "Ann Lee")
        runBlocking { GlobalContext.get().get<SignInRepository>().signIn(RequestSignInModel("ann@example.org", "secret1", "Android", "Pixel", "Google", "391", "")).last() }
        start.prefs.setAuthStatus(true)
    }

    /** P1 (profile "sign in"), P6 home, P7 stories, P8 catalogue, P9 search, P10 video club. */
    @Test fun signInHomeCatalogueSearchVideoClub() {
        val home = home()
        click(home, R.id.searchDir)
        assertEquals("SearchCatalogScreen", shown(home, R.id.searchCatalogFragment))
        click(home, "Premieres")
        started("ui.stories.StoriesActivity")
        click(home, "Films")
        assertEquals(2, started("ui.videoClub.VideoClubActivity").getIntExtra("module_id", -1))
        click(home, R.id.inputSearchTv)
        started("ui.nav_search.SearchActivity")
        click(home, R.id.profileDir)
        click(home, R.id.login)
        val auth = openStarted("ui.auth.AuthActivity")
        assertEquals("SignInFragment", auth.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first().javaClass.simpleName)
    }

    /** P21 notifications, P11-P13 from the details, P14 the buy dialog, P16 channels, P19 library, P18 radio, P17 live. */
    @Test fun detailsChannelsLiveRadioLibraryNotifications() {
        val home = home()
        click(home, R.id.notificationButton)
        started("ui.notifications.NotificationsActivity")
        click(home, "Night Harbour")
        val details = openStarted("ui.details.MovieDetailActivity")
        click(details, R.id.actorsD)
        started("ui.details.actors.ActorsActivity")
        click(details, R.id.reviewsD)
        started("ui.details.reviews.ReviewsActivity")
        click(details, R.id.watchMovieBtn)
        assertEquals("BuyMovieDialog", shown(details, "MovieBuyDialog"))
        click(home, R.id.tvDir)
        assertEquals("ChannelsFragment", shown(home, R.id.channelsFragment))
        click(home, R.id.libraryDir)
        assertEquals("LibraryFragment", shown(home, R.id.libraryFragment))
        click(home, R.id.searchDir)
        click(home, "Radio")
        started("ui.radio.RadioActivity")
        click(home, "Live")
        started("ui.live_stream.LiveStreamsActivity")
    }

    /** P22 movie, P23 trailer, P15 -> P24 series, P25 TV channel, P26 live event: the players the clicks start, with their extras. */
    @Test fun playersFromDetailsChannelsAndLive() {
        val home = home()
        signIn()
        start.server.users.getValue("ann@example.org").arr("subscriptions").add(StubServer.obj("userTariffId" to 1))
        click(home, "The Long Road")
        val details = openStarted("ui.details.MovieDetailActivity")
        click(details, R.id.watchMovieBtn)
        started("player.players.MoviePlayerActivity").let { assertEquals(listOf(101, 1011), listOf(it.getIntExtra("movie_id", 0), it.getIntExtra("file_id", 0))) }
        click(details, R.id.play)
        assertEquals(true, started("player.players.TrailerPlayerActivity").getStringExtra("trailer_url")!!.endsWith("video/1019.mp4"))
        click(home, R.id.searchDir)
        click(home, "Series")
        click(openStarted("ui.videoClub.VideoClubActivity"), "City of Winds")
        click(openStarted("ui.details.MovieDetailActivity"), R.id.watchMovieBtn)
        click(openStarted("ui.details.series.SerialActivity").findViewById<RecyclerView>(R.id.seriesRv).getChildAt(0))
        assertEquals(2011, started("player.serials.SerialsPlayerActivity").getIntExtra("file_id", 0))
        click(home, R.id.tvDir)
        click(home.findViewById<RecyclerView>(R.id.channelsListRv).getChildAt(0)) // "Tashkent 24", first of "News"
        assertEquals(11, started("player.tv.TVPlayerActivity").getIntExtra("channel_id", 0))
        click(home, R.id.searchDir)
        click(home, "Live")
        val live = openStarted("ui.live_stream.LiveStreamsActivity")
        click(live, "Football Final")
        click((live.supportFragmentManager.findFragmentByTag("liveStreamDetail") as DialogFragment).requireView().findViewById(R.id.buy_ticketBtn))
        assertEquals(42, started("player.players.LiveStreamPlayerActivity").getIntExtra("stream_id", 0))
    }

    /** P29 profile tab and P30-P40: each profile entry opens its page or screen. */
    @Test fun profileEntries() {
        val home = home()
        signIn()
        click(home, R.id.profileDir)
        val pages = mapOf(R.id.accountBtn to R.id.accountInfoFragment, R.id.subscriptionsBtn to R.id.subscribesFragment,
            R.id.paymentHistoryBtn to R.id.paymentHistoryFragment, R.id.promoCodesBtn to R.id.promocodesFragment,
            R.id.orderMovieBtn to R.id.orderFilmFragment, R.id.sessionsBtn to R.id.SessionsFragment, R.id.supportBtn to R.id.fragmentSupport)
        val seen = pages.map { (btn, tag) -> click(home, btn); shown(home, tag).also { home.onBackPressed(); start.waitFor(300) } }
        assertEquals(listOf("AccountInfoFragment", "SubscribesFragment", "PaymentHistoryFragment", "PromocodeFragment", "OrderFilmFragment", "SessionsFragment", "FragmentSupport"), seen)
        val screens = listOf(R.id.myCardsBtn, R.id.paymentBtn, R.id.mobileTvBtn, R.id.settingsBtn).map { click(home, it); start.nextStarted()!!.component!!.shortClassName }
        assertEquals(listOf(".ui.profile.mycards.MyCardsActivity", ".ui.profile.pay_systems.PaySystemsActivity", ".ui.profile.mobileTv.MobileTvActivity", ".ui.profile.SettingsActivity"), screens)
    }
}

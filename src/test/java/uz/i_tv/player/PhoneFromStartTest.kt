/*
 * Reaches each phone screen from the launcher's home by the clicks a user makes, checking which
 * activity each click starts, with its extras, or which fragment it shows. Fragments are
 * identified by tag and reported by simple class name. Activities are checked through their
 * started intents, and some are then opened so later clicks can act inside them. Some tests sign
 * in and edit the stub server's data first, so paid or user-only screens can be reached.
 */
package uz.i_tv.player

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uz.i_tv.stub.StubServer
import uz.i_tv.stub.StubServer.Companion.arr

/** The phone screens, each reached from the launcher by the clicks a user makes. */
@RunWith(RobolectricTestRunner::class)
class PhoneFromStartTest {
    private val start = AppStart(tv = false).apply {
        prefs.setFcmToken("device-fcm-token") // the token Firebase gave this device
    }

    @After fun stop() = start.stop()

    /**
     * Looks the fragment up by the tag's string form, so an R.id integer is matched as its decimal
     * text; a missing fragment fails the test at !!.
     */
    private fun shown(a: FragmentActivity, tag: Any) = a.supportFragmentManager.findFragmentByTag(tag.toString())!!.javaClass.simpleName

    /** Profile "sign in", home, stories, catalogue, search, video club. */
    @Test fun signInHomeCatalogueSearchVideoClub() {
        val home = start.phoneHome()
        start.click(home, R.id.searchDir)
        assertEquals("SearchCatalogScreen", shown(home, R.id.searchCatalogFragment))
        start.click(home, "Premieres")
        start.started("ui.stories.StoriesActivity")
        start.click(home, "Films")
        // The default of -1 makes a missing extra fail, and 2 is the module the "Films" entry must
        // pass.
        assertEquals(2, start.started("ui.videoClub.VideoClubActivity").getIntExtra("module_id", -1))
        start.click(home, R.id.inputSearchTv)
        start.started("ui.nav_search.SearchActivity")
        start.click(home, R.id.profileDir)
        start.click(home, R.id.login)
        val auth = start.openStarted("ui.auth.AuthActivity")
        // The sign-in form is a child of the auth activity's top fragment, so child managers are
        // searched.
        assertEquals("SignInFragment", auth.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first().javaClass.simpleName)
    }

    /** Notifications, the cast and reviews from the details, the buy dialog, channels, library, radio, live. */
    @Test fun detailsChannelsLiveRadioLibraryNotifications() {
        val home = start.phoneHome()
        start.click(home, R.id.notificationButton)
        start.started("ui.notifications.NotificationsActivity")
        home.findViewById<RecyclerView>(R.id.recyclerView).scrollBy(0, 500) // a swipe up to the "Recommended" row
        start.click(home, "Night Harbour")
        val details = start.openStarted("ui.details.MovieDetailActivity")
        start.click(details, R.id.actorsD)
        start.started("ui.details.actors.ActorsActivity")
        start.click(details, R.id.reviewsD)
        start.started("ui.details.reviews.ReviewsActivity")
        start.click(details, R.id.watchMovieBtn)
        // The buy dialog is shown under the tag "MovieBuyDialog" but its class is BuyMovieDialog.
        assertEquals("BuyMovieDialog", shown(details, "MovieBuyDialog"))
        start.click(home, R.id.tvDir)
        assertEquals("ChannelsFragment", shown(home, R.id.channelsFragment))
        start.click(home, R.id.libraryDir)
        assertEquals("LibraryFragment", shown(home, R.id.libraryFragment))
        start.click(home, R.id.searchDir)
        start.click(home, "Radio")
        start.started("ui.radio.RadioActivity")
        start.click(home, "Live")
        start.started("ui.live_stream.LiveStreamsActivity")
    }

    /** Movie, trailer, series page -> series, TV channel, live event: the players the clicks start, with their extras. */
    @Test fun playersFromDetailsChannelsAndLive() {
        val home = start.phoneHome()
        start.signIn()
        // Gives the signed-in user a subscription with tariff 1 on the stub server before the film
        // is opened.
        start.server.users.getValue("ann@example.org").arr("subscriptions").add(StubServer.obj("userTariffId" to 1))
        start.click(home, "The Long Road")
        val details = start.openStarted("ui.details.MovieDetailActivity")
        start.click(details, R.id.watchMovieBtn)
        // The movie id and the file id are checked together as one list, so a mismatch shows both.
        start.started("player.players.MoviePlayerActivity").let { assertEquals(listOf(101, 1011), listOf(it.getIntExtra("movie_id", 0), it.getIntExtra("file_id", 0))) }
        start.click(details, R.id.play)
        // Only the URL's ending is checked, so the server's host part does not matter.
        assertEquals(true, start.started("player.players.TrailerPlayerActivity").getStringExtra("trailer_url")!!.endsWith("video/1019.mp4"))
        start.click(home, R.id.searchDir)
        start.click(home, "Series")
        start.click(start.openStarted("ui.videoClub.VideoClubActivity"), "City of Winds")
        start.click(start.openStarted("ui.details.MovieDetailActivity"), R.id.watchMovieBtn)
        // Clicks the first episode row of the series list.
        start.click(start.openStarted("ui.details.series.SerialActivity").findViewById<RecyclerView>(R.id.seriesRv).getChildAt(0))
        assertEquals(2011, start.started("player.serials.SerialsPlayerActivity").getIntExtra("file_id", 0))
        start.click(home, R.id.tvDir)
        start.click(home.findViewById<RecyclerView>(R.id.channelsListRv).getChildAt(0)) // "Tashkent 24", first of "News"
        assertEquals(11, start.started("player.tv.TVPlayerActivity").getIntExtra("channel_id", 0))
        start.click(home, R.id.searchDir)
        start.click(home, "Live")
        val live = start.openStarted("ui.live_stream.LiveStreamsActivity")
        start.click(live, "Football Final")
        // The live event's detail dialog holds the ticket button; its click must start the live
        // player.
        start.click((live.supportFragmentManager.findFragmentByTag("liveStreamDetail") as DialogFragment).requireView().findViewById(R.id.buy_ticketBtn))
        assertEquals(42, start.started("player.players.LiveStreamPlayerActivity").getIntExtra("stream_id", 0))
    }

    /** The profile tab: each profile entry opens its page or screen. */
    @Test fun profileEntries() {
        val home = start.phoneHome()
        start.signIn()
        start.click(home, R.id.profileDir)
        // mapOf keeps insertion order, so the names collected below come out in this button order.
        val pages = mapOf(R.id.accountBtn to R.id.accountInfoFragment, R.id.subscriptionsBtn to R.id.subscribesFragment,
            R.id.paymentHistoryBtn to R.id.paymentHistoryFragment, R.id.promoCodesBtn to R.id.promocodesFragment,
            R.id.orderMovieBtn to R.id.orderFilmFragment, R.id.sessionsBtn to R.id.SessionsFragment, R.id.supportBtn to R.id.fragmentSupport)
        // After each page, back returns to the profile so the next button is on screen again.
        val seen = pages.map { (btn, tag) -> start.click(home, btn); shown(home, tag).also { home.onBackPressed(); start.waitFor(300) } }
        assertEquals(listOf("AccountInfoFragment", "SubscribesFragment", "PaymentHistoryFragment", "PromocodeFragment", "OrderFilmFragment", "SessionsFragment", "FragmentSupport"), seen)
        // These four buttons start activities, so each one's intent is taken rather than a
        // fragment.
        val screens = listOf(R.id.myCardsBtn, R.id.paymentBtn, R.id.mobileTvBtn, R.id.settingsBtn).map { start.click(home, it); start.nextStarted()!!.component!!.shortClassName }
        // shortClassName starts with a dot when the class is in the app's own package.
        assertEquals(listOf(".ui.profile.mycards.MyCardsActivity", ".ui.profile.pay_systems.PaySystemsActivity", ".ui.profile.mobileTv.MobileTvActivity", ".ui.profile.SettingsActivity"), screens)
    }
}

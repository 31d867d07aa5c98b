/*
 * Robolectric tests that drive the app's phone detail screens against the stub server. Each test
 * seeds or reuses stub data, opens a screen with the ids it needs in the intent, and then polls
 * with until and settle until the server's answers reach lists, dialogs or the player. It then
 * asserts on the texts on screen, on services started, on toasts or on what the server stored for
 * a user. laidOut forces a layout so RecyclerView rows exist before texts reads them. The last
 * test exercises ReviewAdapter alone, with no activity.
 */
package uz.i_tv.player.ui

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.view.View
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import uz.i_tv.core.model.auth.RequestSignInModel
import uz.i_tv.core.repository.SignInRepository
import uz.i_tv.core.utils.PlayerPreferences
import uz.i_tv.player.ui.details.MovieDetailActivity
import uz.i_tv.player.ui.details.series.SerialActivity
import org.robolectric.Shadows.shadowOf
import uz.i_tv.core.model.RadioShowDataModel
import uz.i_tv.player.R
import uz.i_tv.player.ui.details.reviews.ReviewAdapter
import uz.i_tv.player.ui.details.reviews.ReviewsActivity
import uz.i_tv.core.model.pieces.ReviewDataModel
import uz.i_tv.player.ui.notifications.NotificationsActivity
import uz.i_tv.player.ui.radio.RadioActivity
import uz.i_tv.player.utils.RadioNotificationService
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.shadows.ShadowToast
import uz.i_tv.player.MainActivity
import uz.i_tv.player.ui.details.actor_details.ItemActorDetailFragment

class PhoneDetailsScreensTest : PhoneDetailsTestBase() {

    /** The film's reviews page, opened as the details screen opens it, lists the server's reviews. */
    @Test fun reviewsOfAFilm() {
        // movie_id 101 selects which film's reviews the stub serves, and the asserted text must
        // come from that film's data.
        val a = open(ReviewsActivity::class.java, Intent(app, ReviewsActivity::class.java).putExtra("movie_id", 101))
        val list = a.findViewById<RecyclerView>(R.id.reviews_rv)
        // On each poll the list is measured and laid out at 1080x4000, so bound rows appear as
        // children; polling gives up after 100 single settle rounds.
        until("reviews") { list.laidOut().childCount > 0 }
        assertTrue(texts(list).contains("Beautiful film."))
    }

    /** A push opens the list with the pushed notification's detail on top. */
    @Test fun notificationsListAndDetail() {
        val a = open(NotificationsActivity::class.java, Intent(app, NotificationsActivity::class.java).putExtra("notification_id", 302))
        val list = a.findViewById<RecyclerView>(R.id.notificationsRV)
        // It waits for exactly two rows, so both notifications must be bound before their texts
        // are read.
        until("notifications") { list.laidOut().childCount == 2 }
        assertTrue(texts(list).containsAll(listOf("New films", "Maintenance")))
        // The !! fails the test at once if no dialog with this tag was added while the activity
        // opened with notification_id 302.
        val detail = a.supportFragmentManager.findFragmentByTag("notificationInfoDialog")!!.requireView()
        // The detail text arrives after the dialog's view exists, so it is polled rather than read
        // once.
        until("detail") { detail.findViewById<TextView>(R.id.notificationText).text == "02:00-03:00." }
    }

    /** Picking a station shows it in the player; "next" moves to the following station and restarts the radio notification service with it. */
    @Test fun radioPlaysAStation() {
        val a = open(RadioActivity::class.java)
        val list = a.findViewById<RecyclerView>(R.id.radioRV)
        until("stations") { list.laidOut().childCount == 2 }
        // The first row is the station expected to show as "Radio Grand".
        list.getChildAt(0).performClick()
        until("player") { a.findViewById<TextView>(R.id.textInPlayer).text == "Radio Grand" }
        a.findViewById<android.view.View>(R.id.btNext).performClick()
        until("next station") { a.findViewById<TextView>(R.id.textInPlayer).text == "Jazz FM" }
        // Services started so far are drained so that started ends up as the most recently started
        // one, the one restarted by "next".
        var started = shadowOf(app).nextStartedService
        while (shadowOf(app).peekNextStartedService() != null) started = shadowOf(app).nextStartedService
        assertEquals(RadioNotificationService::class.java.name, started.component!!.className)
        // radioId 32 is the id expected for the station "next" moved to, carried in the service's
        // radio_data extra.
        assertEquals(32, (started.getSerializableExtra("radio_data") as RadioShowDataModel).radioId)
    }
    /** With spoiler mode on, the series page lists its episodes (episodes never watched have no position). */
    @Test fun seriesInSpoilerMode() {
        // Spoiler mode is stored before the activity opens, so the screen sees it from its first
        // start.
        PlayerPreferences(app).setSpoilerMode(true)
        val a = open(SerialActivity::class.java, Intent(app, SerialActivity::class.java).putExtra("movie_id", 201).putExtra("movie_title", "Border"))
        // The safe calls make a missing list count as no texts, so polling just continues;
        // "Arrival" may be part of a longer row text.
        until("episodes") { a.findViewById<RecyclerView>(R.id.seriesRv)?.laidOut()?.let { texts(it) }.orEmpty().any { "Arrival" in it } }
    }

    /** A signed-in user with money picks the film's second rent quality and confirms: the server rents that quality's ticket. */
    @Test fun rentTheSecondQuality() {
        // A balance of 100000 is enough for the 3000-unit ticket added below.
        server.addUser("ann@example.org", "secret1", "Ann"); server.setBalance("ann@example.org", 100000)
        // last() collects the sign-in flow to its final emission, blocking until sign-in has
        // finished.
        runBlocking { GlobalContext.get().get<SignInRepository>().signIn(RequestSignInModel("ann@example.org", "secret1", "Android", "Pixel", "Google", "391", "")).last() }
        PlayerPreferences(app).setAuthStatus(true)
        // This adds an HD rent entry for movie 102 with ticket 503; together with what the stub
        // already has, two qualities are expected in the spinner.
        server.data.getAsJsonArray("rentTickets").add(Gson().fromJson("""{"movieId": 102, "quality": "HD", "tickets": [{"movieId": 102, "fileId": 1022,
            "ticketId": 503, "ticketDays": 2, "ticketPrice": 3000, "ticketCurrency": "UZS"}]}""", JsonObject::class.java))
        val a = open(MovieDetailActivity::class.java, Intent(app, MovieDetailActivity::class.java).putExtra("movie_id", 102))
        until("details") { texts(a.window.decorView).contains("Night Harbour") }
        a.findViewById<View>(R.id.watchMovieBtn).performClick()
        // The dialog is looked up again on each call because it does not exist until the button's
        // click has been handled.
        val buy = { a.supportFragmentManager.findFragmentByTag("MovieBuyDialog") as? DialogFragment }
        until("rent qualities") { buy()?.view?.findViewById<Spinner>(R.id.spinner_quality)?.adapter?.count == 2 }
        // Settling before and after the selection lets the spinner's adapter and its selection
        // handling run on the main looper.
        settle()
        buy()!!.requireView().findViewById<Spinner>(R.id.spinner_quality).setSelection(1)
        settle()
        buy()!!.requireView().findViewById<View>(R.id.rent_card).performClick()
        // The click happens inside the poll, which returns true only once the confirm dialog's OK
        // view exists and has been clicked, so it is clicked once.
        until("confirm") { buy()!!.parentFragmentManager.findFragmentByTag("rentConfirmDialog")?.view?.findViewById<View>(R.id.ok_card)?.performClick() == true }
        // purchases may be absent before any rent, hence ?.; a size of 1 means exactly one rent
        // was recorded.
        until("rented") { server.users.getValue("ann@example.org").getAsJsonArray("purchases")?.size() == 1 }
        assertEquals(503, server.users.getValue("ann@example.org").getAsJsonArray("purchases")[0].asJsonObject.get("ticketId").asInt)
    }

    /** The nav-graph home's reviews page: tapping "report" on a review thanks the user. */
    @Test fun reportAReviewOnTheReviewsPage() {
        val a = open(MainActivity::class.java)
        // The NavHost inside MainActivity is sent straight to the reviews destination, with
        // movie_id passed as a navigation argument.
        NavHostFragment.findNavController(a.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!)
            .navigate(R.id.reviewsFragment, Bundle().apply { putInt("movie_id", 101) })
        settle()
        val list = a.findViewById<RecyclerView>(R.id.reviews_rv)
        until("reviews") { list.laidOut().childCount > 0 }
        list.getChildAt(0).findViewById<View>(R.id.report).performClick()
        settle()
        // Any toast counts; its text is not checked.
        assertTrue(ShadowToast.shownToastCount() > 0)
    }

    /** Leaving the nav-graph home's person page takes its role pages with it. */
    @Test fun personPageLeavesNoRolePagesBehind() {
        // Fragments are collected at every nesting depth through child managers, because role
        // pages can sit inside other fragments.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val a = open(MainActivity::class.java)
        val nav = NavHostFragment.findNavController(a.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!)
        nav.navigate(R.id.actorDetailsFragment, Bundle().apply { putInt("person_id", 1) })
        // Seeing role pages first makes the final none check meaningful.
        until("role pages") { all(a.supportFragmentManager).any { it is ItemActorDetailFragment } }
        nav.navigateUp()
        settle()
        assertTrue(all(a.supportFragmentManager).none { it is ItemActorDetailFragment })
    }

    /** A further page of reviews reaches the list as inserted rows after the ones shown. */
    @Test fun aFurtherPageOfReviewsIsInserted() {
        val review = ReviewDataModel("2024-01-01", "Good.", 1, 4f, null, null)
        val adapter = ReviewAdapter().apply { setReviews(listOf(review)) }
        var inserted = listOf<Int>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only the last insert notification is kept.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted = listOf(positionStart, itemCount) }
        })
        adapter.appendReviews(listOf(review, review))
        // One row exists and two are appended, so the insert starts at 1 with a count of 2.
        assertEquals(listOf(1, 2), inserted)
    }
}

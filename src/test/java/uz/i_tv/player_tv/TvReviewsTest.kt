/*
 * Opens the reviews activity with movie_id 101 and checks that the list holds only that film's
 * review, even after a review of another film is added to the stub server. OK on the review must
 * add the report dialog fragment under its tag. The second test re-creates the activity and checks
 * the list still has its one entry.
 */
package uz.i_tv.player_tv

import android.content.Intent
import android.view.KeyEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uz.i_tv.player_tv.ui.content.reviews.ReviewsScreen

/** The film's reviews as its details screen opens them (movie_id); OK on one opens the report dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class TvReviewsTest : TvScreensTestBase() {


    @Test
    fun aFilmsReviewsOnlyAndReportOne() {
        // A review of film 202 is added, so the count of one below shows that the list is filtered
        // by movie_id.
        server.reviews.add(JsonParser().parse("""{"movieId":202,"reviewId":2,"reviewRate":3.0,"reviewComment":"Other film.","user":{"userId":901}}"""))
        val intent = Intent(ApplicationProvider.getApplicationContext(), ReviewsScreen::class.java).putExtra("movie_id", 101)
        val screen = Robolectric.buildActivity(ReviewsScreen::class.java, intent).setup().get().also { idle() }
        val list = screen.findViewById<RecyclerView>(R.id.reviewsRv)
        assertEquals(1, list.adapter!!.itemCount)
        list.getChildAt(0).requestFocus()
        // OK goes to the focused review through the base class's key helper.
        screen.key(KeyEvent.KEYCODE_DPAD_CENTER)
        // The report dialog is found by its fragment tag, which must stay
        // "SendReportReviewDialog".
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("SendReportReviewDialog"))
    }

    @Test
    fun reviewsStayListedWhenTheScreenIsRecreated() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ReviewsScreen::class.java).putExtra("movie_id", 101)
        val screen = Robolectric.buildActivity(ReviewsScreen::class.java, intent).setup().also { idle() }
        screen.recreate().also { idle() } // e.g. a configuration change; the view model stays
        // get() now returns the new activity instance, so the count comes from the re-created
        // screen.
        assertEquals(1, screen.get().findViewById<RecyclerView>(R.id.reviewsRv).adapter!!.itemCount)
    }
}

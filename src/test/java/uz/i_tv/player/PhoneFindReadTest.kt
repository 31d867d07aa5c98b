/*
 * End-to-end phone tests that drive search, the video club's filter sheet with its genre and year
 * dialogs, review writing and the cast's person pages through taps. Each test starts at the phone
 * home from a fresh AppStart and follows the activities each tap starts. It reads their screens
 * back as lists of shown texts. Views below the fold are scrolled into place first, so each tap
 * lands on the screen.
 */
package uz.i_tv.player

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Search, the video club's filter, reviews and a person page, finished by touches at the controls' places. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneFindReadTest {
    /**
     * A phone (not TV) start, made anew for each test and stopped after it.
     */
    private val start = AppStart(tv = false)

    @After fun stop() = start.stop()

    private fun shown(v: View) = AppStart.texts(v)
    /**
     * Taps the last view showing the text, so a title that also appears higher up the tree is hit
     * where it was drawn last.
     */
    private fun tap(root: View, text: String) = start.tap(start.find(root, text).last())

    /** Scrolls the details page as a user's swipe would, so that the view stands on the screen. */
    private fun reveal(v: View) {
        // Walks up the parents to the nearest NestedScrollView; first() throws if the view has no
        // such ancestor.
        val scroller = generateSequence(v.parent) { it.parent }.filterIsInstance<NestedScrollView>().first()
        // The view's own drawing rectangle is moved into the scroller's coordinates, so r.top is
        // the view's distance from the scroll content's top.
        val r = Rect().also { v.getDrawingRect(it) }
        scroller.offsetDescendantRectToMyCoords(v, r)
        // Leaves a 200 px margin above the view, e.g. a view at 1400 px scrolls the page to 1200.
        scroller.scrollTo(0, r.top - 200)
        // Gives the scroll time to settle before the caller taps.
        start.waitFor(300)
    }

    /** A typed query lists the films whose texts hold it; a result opens its details. */
    @Test fun searchListsTheFilmsOfAQuery() {
        val home = start.phoneHome()
        // The search tab, then its search box, start the search activity, which is opened from the
        // recorded intent.
        start.tap(home.findViewById(R.id.searchDir))
        start.tap(home.findViewById(R.id.inputSearchTv))
        val search = start.openStarted("ui.nav_search.SearchActivity")
        val input = search.findViewById<EditText>(R.id.inputSearch)
        start.tap(input)
        // Text is set directly after the tap has focused the field, as typing would leave it.
        input.setText("road")
        // Waits for the query's results to fill the list before it is read.
        start.waitFor(1500)
        start.shot(search, "find-search")
        val found = shown(search.findViewById(R.id.rvContentMovies))
        // The failure message prints every text found, so a wrong match shows what was listed
        // instead.
        assertTrue(found.toString(), "The Long Road" in found && "Night Harbour" !in found && "Summer Kids" !in found)
        tap(search.window.decorView, "The Long Road")
        // The opened details must carry the tapped film's id.
        assertEquals(101, start.started("ui.details.MovieDetailActivity").getIntExtra("movie_id", 0))
    }

    /** A genre and a rating source chosen in the filter leave only that genre's films. */
    @Test fun filterNarrowsTheVideoClub() {
        val home = start.phoneHome()
        start.tap(home.findViewById(R.id.searchDir))
        tap(home.window.decorView, "Films")
        val club = start.openStarted("ui.videoClub.VideoClubActivity")
        // Both films are listed before filtering, so the later single result proves the filter
        // removed one.
        assertTrue(shown(club.window.decorView).containsAll(listOf("The Long Road", "Summer Kids")))
        start.tap(club.findViewById(R.id.filter_btn))
        // The cast fails unless the filter sheet is a DialogFragment shown under the
        // "FilterDialog" tag.
        val sheet = (club.supportFragmentManager.findFragmentByTag("FilterDialog") as DialogFragment).requireView()
        tap(sheet, club.getString(R.string._imdb))
        // The genres row opens a second dialog, "GenresDialog", over the sheet.
        start.tap(sheet.findViewById(R.id.genresLayout))
        start.shot(sheet, "find-filter")
        assertTrue(shown(sheet).toString(), shown(sheet).containsAll(listOf("Genres", "Drama", "Countries", "Uzbekistan", "Years")))
        val genres = club.supportFragmentManager.findFragmentByTag("GenresDialog") as DialogFragment
        tap(genres.requireView(), "Comedy")
        start.shot(genres, "find-filter-genres")
        // Applying closes the genre dialog, and the choice then appears on the sheet.
        start.tap(genres.requireView().findViewById(R.id.applyCard))
        assertTrue(shown(sheet).contains("Comedy"))
        (sheet as ScrollView).scrollTo(0, sheet.findViewById<View>(R.id.yearsLayout).top - 200) // the user's swipe up the sheet
        start.waitFor(300)
        start.tap(sheet.findViewById(R.id.yearsLayout))
        val years = club.supportFragmentManager.findFragmentByTag("SelectYearDialog") as DialogFragment
        start.shot(years, "find-filter-years")
        start.tap(years.requireView().findViewById(R.id.saveCard))
        // Apply sits at the sheet's bottom, so the sheet is scrolled to it before the tap.
        sheet.scrollTo(0, sheet.findViewById<View>(R.id.apply).bottom)
        start.waitFor(300)
        start.tap(sheet.findViewById(R.id.apply))
        start.waitFor(1500)
        start.shot(club, "find-filtered")
        val titles = shown(club.findViewById<RecyclerView>(R.id.rvContentMovies))
        // Only the comedy remains out of the films shown before.
        assertEquals(listOf("Summer Kids"), titles)
        // The chosen rating source and genre stay visible on the club screen.
        assertTrue(shown(club.window.decorView).containsAll(listOf("IMDb", "Comedy")))
    }

    /** With no film studios on the server the filter sheet still opens with its genres and countries, and Apply closes it. */
    @Test fun filterWithoutStudiosOpens() {
        // The first filters entry gets an empty "labels" array before home opens, so the sheet
        // loads with no studios.
        start.server.list("filters")[0].add("labels", com.google.gson.JsonArray())
        val home = start.phoneHome()
        start.tap(home.findViewById(R.id.searchDir))
        tap(home.window.decorView, "Films")
        val club = start.openStarted("ui.videoClub.VideoClubActivity")
        start.tap(club.findViewById(R.id.filter_btn))
        start.waitFor(1000)
        val sheet = (club.supportFragmentManager.findFragmentByTag("FilterDialog") as DialogFragment).requireView()
        start.shot(sheet, "find-filter-no-studios")
        assertTrue(shown(sheet).toString(), shown(sheet).containsAll(listOf("Genres", "Drama", "Countries", "Uzbekistan")))
        (sheet as ScrollView).scrollTo(0, sheet.findViewById<View>(R.id.apply).bottom)
        start.waitFor(300)
        start.tap(sheet.findViewById(R.id.apply))
        start.waitFor(1000)
        // A missing "FilterDialog" fragment means Apply dismissed the sheet.
        assertNull(club.supportFragmentManager.findFragmentByTag("FilterDialog"))
    }

    /** A signed-in user rates and writes a review, sees it on the reviews page; the cast opens a person page with their films. */
    @Test fun reviewWrittenAndPersonPage() {
        val home = start.phoneHome()
        // Signs in after home is up; rating and review need a signed-in user.
        start.signIn()
        start.tap(start.find(home.window.decorView, "Watch").first()) // the banner's film
        val details = start.openStarted("ui.details.MovieDetailActivity")
        val rating = details.findViewById<View>(R.id.ratingBar)
        // The rating bar lies below the fold and must be scrolled into view before it can be
        // tapped.
        reveal(rating)
        start.tap(rating)
        details.findViewById<EditText>(R.id.inputReview).setText("Slow and kind")
        start.tap(details.findViewById(R.id.sendReviewBtn))
        // The stub server's review list must hold the sent comment, proving the send reached it.
        assertTrue(start.server.reviews.any { it.asJsonObject.get("reviewComment").asString == "Slow and kind" })
        start.tap(details.findViewById(R.id.reviewsD))
        val reviews = start.openStarted("ui.details.reviews.ReviewsActivity")
        start.shot(reviews, "find-reviews")
        assertTrue(shown(reviews.window.decorView).toString(),
            shown(reviews.window.decorView).containsAll(listOf("Reviews", "fan@example.org", "Beautiful film.", "ann@example.org", "Slow and kind")))
        // The cast button is also below the fold, so it is scrolled in before the tap.
        reveal(details.findViewById(R.id.actorsD))
        start.tap(details.findViewById(R.id.actorsD))
        val cast = start.openStarted("ui.details.actors.ActorsActivity")
        tap(cast.window.decorView, "Aziz Karimov")
        val person = start.openStarted("ui.details.actor_details.ActorDetailsActivity")
        start.shot(person, "find-person")
        assertTrue(shown(person.window.decorView).toString(),
            shown(person.window.decorView).containsAll(listOf("Aziz Karimov", person.getString(R.string.actor), "The Long Road")))
        tap(person.window.decorView, "The Long Road")
        // Tapping the person's film opens the same details id that search reached.
        assertEquals(101, start.started("ui.details.MovieDetailActivity").getIntExtra("movie_id", 0))
    }
}

/*
 * Covers a movie's details page, series seasons and episodes, viewing history and cast pages
 * through the Koin-built repositories against the stub server. Calls that need an account follow
 * signUpAndIn, and the favourite test first checks that the same call fails unsigned, so the
 * sign-in is what makes it pass. Reviews are written, read back and deleted in order, each step
 * resting on the one before.
 */
package uz.i_tv.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import uz.i_tv.core.core.network.UnauthorizedUserException
import uz.i_tv.core.model.pieces.DeleteReviewRequestBody
import uz.i_tv.core.model.pieces.ReviewRequestBody
import uz.i_tv.core.repository.DetailsRepository
import uz.i_tv.core.repository.LibraryRepository
import uz.i_tv.core.repository.actors.ActorDetailsRepository
import uz.i_tv.core.repository.actors.ActorsDataRepository
import uz.i_tv.core.repository.actors.PersonMoviesDataSource
import uz.i_tv.core.repository.library.LikedMoviesDataSource
import uz.i_tv.core.repository.player.SerialPlayerRepository
import uz.i_tv.core.repository.series.SeriesDataSource
import uz.i_tv.core.repository.series.SeriesRepository

class DetailsReposTest : CoreTestBase() {

    @Test fun movieDetailsFavouritesAndReviews() {
        val details = repo<DetailsRepository>()
        assertEquals("Two brothers cross the steppe.", ok { details.getMovieDetails(101) }.movieDescription)
        assertEquals(listOf(1011), ok { details.getMovieFile(101) }.map { it.fileId })
        assertEquals(listOf(102, 103), ok { details.getSimilarMovies(101) }.map { it.movieId })
        // Trailer addresses come back absolute on the stub server, so the expected value is its
        // base URL plus the path.
        assertEquals(server.baseUrl + "video/1019.mp4", ok { details.getMovieTrailers(101) }.single().files!!.videoUrl)
        // Before any sign-in the server refuses the favourite and the result holds
        // UnauthorizedUserException.
        assertTrue(err { details.addFavourite(2, 101) }.throwable is UnauthorizedUserException)
        signUpAndIn()
        ok { details.addFavourite(2, 101) }
        assertEquals(true, ok { details.isFavourite(2, 101) }.data.favoriteStatus)
        assertEquals(listOf(101), repo<LikedMoviesDataSource>().items().map { it.movieId })
        ok { details.sendReview(ReviewRequestBody(101, 8f, "Good")) }
        // The review's id is kept because deleteMyReview needs it below.
        val mine = ok { details.getMyReview(101) }.data!!
        assertEquals("Good", mine.reviewComment)
        // Movie 101's review list holds two entries once this one is added.
        assertEquals(2, ok { details.getReviews(101, 10, 1) }.size)
        ok { details.deleteMyReview(DeleteReviewRequestBody(mine.reviewId!!)) }
        // After deletion getMyReview still succeeds, but with null data.
        assertNull(ok { details.getMyReview(101) }.data)
    }

    @Test fun seriesSeasonsEpisodesAndViewingHistory() {
        assertEquals(listOf(1, 2), ok { repo<SeriesRepository>().getSeasons(201, "asc") }.map { it.seasonId })
        assertEquals(listOf("Arrival", "The Bazaar"), repo<SeriesDataSource>().withParams(201, 1, "asc").items().map { it.episodeTitle })
        signUpAndIn()
        // Records file 2011 of series 201 with 600 as the third argument; getHistories then lists
        // 201 as the single entry.
        ok { repo<SerialPlayerRepository>().setToViewHistory(2011, 201, 600) }
        val library = repo<LibraryRepository>()
        assertEquals(201, ok { library.getHistories(1) }.data.single().contentId)
        ok { library.deleteAllFromHistory() }
        // Clearing leaves an empty list rather than a failing read.
        assertTrue(ok { library.getHistories(1) }.data.isEmpty())
    }

    @Test fun castAndPersonPage() {
        assertEquals(2, ok { repo<ActorsDataRepository>().getMovieActors(101) }.size)
        assertEquals("Aziz Karimov", ok { repo<ActorDetailsRepository>().getPersonInfo(1) }.personName)
        assertEquals(listOf(101), repo<PersonMoviesDataSource>().withPerson(1, "actor").items().map { it.movieId })
    }
}

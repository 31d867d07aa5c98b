/*
 * Opens the movie detail screen for a tapped movie, ignoring the list position.
 */
package uz.i_tv.player_tv.ui.content.actor_details

import android.content.Intent
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.player_tv.ui.content.MovieDetailActivity

internal class OpenMovieDetailListener(
    private val screen: ActorDetailsScreen,
) : (ContentDataModel?, Int) -> Unit {
    override fun invoke(movie: ContentDataModel?, @Suppress("unused") position: Int) {
        openMovieDetail(movie)
    }

    private fun openMovieDetail(movie: ContentDataModel?) {
        // A null movie starts nothing.
        movie?.let {
            val intent = Intent(screen, MovieDetailActivity::class.java)
            // A missing movieId is sent as 0.
            intent.putExtra("movie_id", movie.movieId ?: 0)
            screen.startActivity(intent)
        }
    }
}

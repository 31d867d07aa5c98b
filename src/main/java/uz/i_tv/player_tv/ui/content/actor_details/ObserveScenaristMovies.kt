/*
 * Passes each scenarist movie emission to collectScenaristMoviesResult, cancelling an unfinished
 * call when a newer value arrives.
 */
package uz.i_tv.player_tv.ui.content.actor_details

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ActorDetailsScreen.observeScenaristMovies() {
    scenaristMoviesViewModel.movies.collectLatest(this::collectScenaristMoviesResult)
}

/*
 * Forwards each director-movies emission from the view model to collectDirectorMoviesResult;
 * collectLatest lets newer values supersede older ones.
 */
package uz.i_tv.player_tv.ui.content.actor_details

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ActorDetailsScreen.collectDirectorMovies() {
    viewModel.directorMoviesFlow.collectLatest { pagedMovies ->
        collectDirectorMoviesResult(pagedMovies)
    }
}

/*
 * Forwards each producer-movies emission from the view model to collectProducerMoviesResult;
 * collectLatest lets newer values supersede older ones.
 */
package uz.i_tv.player_tv.ui.content.actor_details

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ActorDetailsScreen.collectProducerMovies() {
    viewModel.producerMoviesFlow.collectLatest { pagedMovies ->
        collectProducerMoviesResult(pagedMovies)
    }
}

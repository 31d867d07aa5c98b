/*
 * Renders each actor movie emission; collectLatest cancels a still-running render when newer
 * movies arrive.
 */
package uz.i_tv.player_tv.ui.content.actor_details

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ActorDetailsScreen.collectActorMovies() {
    actorViewModel.actorMovies.collectLatest { movies ->
        renderActorMovies(movies)
    }
}

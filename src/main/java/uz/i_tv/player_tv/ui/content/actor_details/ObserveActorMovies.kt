/*
 * Feeds each paging emission to collectActorMoviesResult, cancelling unfinished handling of the
 * previous one.
 */
package uz.i_tv.player_tv.ui.content.actor_details

import kotlinx.coroutines.flow.collectLatest

suspend fun ActorDetailsScreen.observeActorMovies() {
    viewModel.pagingData().collectLatest(::collectActorMoviesResult)
}

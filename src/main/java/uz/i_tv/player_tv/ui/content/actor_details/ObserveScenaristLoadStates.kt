/*
 * Mirrors the refresh load state of the scenarist paging data onto the screen: a spinner while
 * loading, the movie list once idle, and both hidden with a debug log on error.
 */
package uz.i_tv.player_tv.ui.content.actor_details

import android.util.Log
import kotlinx.coroutines.flow.collectLatest
import utils.ViewUtils
import androidx.paging.LoadState

internal suspend fun ActorDetailsScreen.observeScenaristLoadStates() {
    // Suspends as long as loadStates emits, so it needs its own coroutine.
    scenaristLoadStateViewModel.loadStates.collectLatest { states ->
        when (states.refresh) {
            is LoadState.NotLoading -> {
                ViewUtils.hide(binding.scenaristMLoading)
                ViewUtils.show(binding.scenaristMoviesRv)
            }

            is LoadState.Loading -> {
                // Loading leaves the list's visibility as it was.
                ViewUtils.show(binding.scenaristMLoading)
            }

            is LoadState.Error -> {
                ViewUtils.hide(binding.scenaristMLoading)
                ViewUtils.hide(binding.scenaristMoviesRv)
                Log.d("ZZZ", "${String::class.java.simpleName} ${(states.refresh as LoadState.Error).error.message}")
            }
        }
    }
}

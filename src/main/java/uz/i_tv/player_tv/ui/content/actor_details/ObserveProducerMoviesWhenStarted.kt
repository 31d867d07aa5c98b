/*
 * Keeps the actor screen's producer movie list and its loading spinner in step with paging state.
 * Within one coroutine scope, one child collects the movies while another reacts to each refresh
 * load state, and the function suspends until both children finish or the scope is cancelled.
 */
package uz.i_tv.player_tv.ui.content.actor_details

import android.util.Log
import androidx.lifecycle.withStarted
import androidx.paging.LoadState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import utils.ViewUtils

internal suspend fun ActorDetailsScreen.observeProducerMoviesWhenStarted() {
    coroutineScope {
        // Both collectors are launched once, as soon as the screen is at least STARTED.
        lifecycle.withStarted {
            launch { collectProducerMovies() }
            launch {
                // collectLatest abandons handling of an older state when a newer one arrives, and
                // only the refresh state is examined, so append loading never toggles the spinner.
                viewModel.producerLoadStates().collectLatest { loadStates ->
                    when (val refreshState = loadStates.refresh) {
                        is LoadState.NotLoading -> {
                            ViewUtils.hide(binding.producerMLoading)
                            ViewUtils.show(binding.producerMoviesRv)
                        }
                        is LoadState.Loading -> ViewUtils.show(binding.producerMLoading)
                        is LoadState.Error -> {
                            ViewUtils.hide(binding.producerMLoading)
                            // After a failed refresh the list stays hidden until a later refresh
                            // reaches NotLoading.
                            ViewUtils.hide(binding.producerMoviesRv)
                            Log.d("ZZZ", "${String::class.java.simpleName} ${refreshState.error.message}")
                        }
                    }
                }
            }
        }
    }
}

/*
 * Mirrors the director adapter's refresh load state onto the screen's loading indicator and movie
 * list, hiding both and logging the message when a refresh fails.
 */
package uz.i_tv.player_tv.ui.content.actor_details

import android.util.Log
import androidx.paging.LoadState
import uz.i_tv.core.utils.extensions.hide as gone
import uz.i_tv.core.utils.extensions.show as visible
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ActorDetailsScreen.observeDirectorLoadStates() {
    // Only the refresh state is checked, so append or prepend loading at the list's end changes no
    // views here.
    adapter.loadStateFlow.collectLatest { loadStates ->
        val currentBinding = binding
        when (loadStates.refresh) {
            is LoadState.NotLoading -> {
                currentBinding.directorMLoading.gone()
                currentBinding.directorMoviesRv.visible()
            }

            is LoadState.Loading -> {
                currentBinding.directorMLoading.visible()
            }

            is LoadState.Error -> {
                currentBinding.directorMLoading.gone()
                currentBinding.directorMoviesRv.gone()
                val message = (loadStates.refresh as LoadState.Error).error.message
                Log.d("ZZZ", String::class.java.simpleName + " " + message)
            }
        }
    }
}

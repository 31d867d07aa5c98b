package uz.i_tv.player_tv.ui.content.actor_details

import androidx.lifecycle.withStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts both collectors in the given scope once the screen is at least STARTED.
internal suspend fun ActorDetailsScreen.observeDirector(scope: CoroutineScope) {
    // Launched collectors outlive this block; their lifetime follows scope, not the STARTED state.
    lifecycle.withStarted {
        scope.launch { collectDirectorMovies() }
        scope.launch { observeDirectorLoadStates() }
    }
}

/*
 * Once the lifecycle is at least STARTED, launches the two actor movie collectors in the caller's
 * scope, so they run side by side until that scope is cancelled.
 */
package uz.i_tv.player_tv.ui.content.actor_details

import androidx.lifecycle.withStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun ActorDetailsScreen.startActorDetailsLoads(scope: CoroutineScope) {
    lifecycle.withStarted {
        scope.launch { collectActorMovies() }
        scope.launch { observeActorMovies() }
    }
}

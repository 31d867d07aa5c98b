/*
 * After the lifecycle reaches STARTED, starts the scenarist movie and load-state observers as
 * separate coroutines in the given scope, since each one suspends while its flow emits.
 */
package uz.i_tv.player_tv.ui.content.actor_details

import androidx.lifecycle.withStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun ActorDetailsScreen.startScenaristLoads(scope: CoroutineScope) {
    lifecycle.withStarted {
        scope.launch { observeScenaristMovies() }
        scope.launch { observeScenaristLoadStates() }
    }
}

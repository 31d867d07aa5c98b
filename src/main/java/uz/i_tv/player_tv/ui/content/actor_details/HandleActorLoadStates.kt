/*
 * Shows or hides the actor row's loading indicator and list according to the LoadState picked out
 * of the b_2 argument.
 */
package uz.i_tv.player_tv.ui.content.actor_details

import android.util.Log
import androidx.paging.LoadState
import androidx.paging.b_2
import utils.ViewUtils

fun ActorDetailsScreen.handleActorLoadStates(loadStates: b_2) {
    when (val state = loadStates.a()) {
        is LoadState.NotLoading -> {
            ViewUtils.hide(binding.actorMLoading)
            ViewUtils.show(binding.actorMoviesRv)
            // Every NotLoading emission pulls focus into the actor list. On Error the list is
            // hidden as well as the indicator.
            binding.actorMoviesRv.requestFocus()
        }
        is LoadState.Loading -> ViewUtils.show(binding.actorMLoading)
        is LoadState.Error -> {
            ViewUtils.hide(binding.actorMLoading)
            ViewUtils.hide(binding.actorMoviesRv)
            Log.d("ZZZ", String::class.java.simpleName + " ${state.error.message}")
        }
    }
}

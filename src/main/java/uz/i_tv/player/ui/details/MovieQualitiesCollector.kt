/*
 * Suspends while collecting, passing every quality emission for movieId to collectQualities.
 */
package uz.i_tv.player.ui.details

import kotlinx.coroutines.flow.collect

internal suspend fun MovieDetailActivity.collectMovieQualities() {
    viewModel.getQualities(movieId).collect(this::collectQualities)
}

/*
 * Callback for a successful quality list, passed to handleResult by handleQualityResult; it either
 * asks the view model for a download URL or shows a menu anchored on the activity's download
 * container.
 */
package uz.i_tv.player.ui.details

import androidx.constraintlayout.widget.ConstraintLayout
import uz.i_tv.core.model.pieces.MovieQualityDataModel

internal class QualityOptionsHandler(
    private val activity: MovieDetailActivity,
) : (List<MovieQualityDataModel>) -> Unit {
    override fun invoke(options: List<MovieQualityDataModel>) {
        showQualityOptions(options)
    }

    // A single quality is requested directly; otherwise a menu lets the user pick one.
    private fun showQualityOptions(options: List<MovieQualityDataModel>) {
        // An empty list also takes the menu branch, so showQualityMenuFor then receives zero
        // options.
        if (options.size == 1) {
            // A null fileId is sent as 0, and the stream type is always hls.
            activity.viewModel.fetchDownloadUrl(
                activity.movieId,
                options[0].fileId ?: 0,
                "hls",
            )
        } else {
            val menuAnchor: ConstraintLayout = activity.binding.downloadContainer
            activity.showQualityMenuFor(menuAnchor, options)
        }
    }
}

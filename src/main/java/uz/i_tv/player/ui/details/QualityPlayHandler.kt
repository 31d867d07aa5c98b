/*
 * Starts MoviePlayerActivity for a chosen quality, passing movie, file and payment module ids as
 * extras.
 */
package uz.i_tv.player.ui.details

import android.content.Intent
import uz.i_tv.core.model.pieces.MovieQualityDataModel
import uz.i_tv.player.player.players.MoviePlayerActivity

internal class QualityPlayHandler(
    private val activity: MovieDetailActivity,
) : (MovieQualityDataModel) -> Unit {
    override fun invoke(quality: MovieQualityDataModel) {
        val intent = Intent(activity, MoviePlayerActivity::class.java)
        // A null movieId or fileId is sent as -1 rather than left out of the intent.
        intent.putExtra("movie_id", quality.movieId ?: -1)
        intent.putExtra("file_id", quality.fileId ?: -1)
        intent.putExtra("payment_module_id", activity.readPaymentModuleId())
        activity.startActivity(intent)
    }
}

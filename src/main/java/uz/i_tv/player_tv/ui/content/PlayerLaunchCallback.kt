/*
 * Serves as the quality-choice callback for MovieDetailActivity. Given a MovieQualityDataModel, it
 * starts MoviePlayerTVActivity with that quality's movie and file ids as extras.
 */
package uz.i_tv.player_tv.ui.content

import android.content.Intent
import uz.i_tv.core_tv.model.pieces.MovieQualityDataModel
import uz.i_tv.media_player_tv.uiTV.players.MoviePlayerTVActivity

internal class PlayerLaunchCallback(private val activity: MovieDetailActivity) :
    (MovieQualityDataModel) -> Unit {
    override fun invoke(qualityDataModel: MovieQualityDataModel) {
        val intent = Intent(activity, MoviePlayerTVActivity::class.java)
        // Because of !!, a quality with a null movieId or fileId throws NullPointerException
        // before any activity starts.
        intent.putExtra("movie_id", qualityDataModel.movieId!!)
        intent.putExtra("file_id", qualityDataModel.fileId!!)
        activity.startActivity(intent)
    }
}

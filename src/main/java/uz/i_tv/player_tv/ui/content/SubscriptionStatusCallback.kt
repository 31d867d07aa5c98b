/*
 * Handles the result of a subscription step for MovieDetailActivity and acts only when the result
 * is true and the model's subscriptionStatus is "active". With exactly one quality it starts
 * MoviePlayerTVActivity directly. Otherwise it shows MovieQualityDialog, titled with the
 * activity's infoView text, and starts the player for the quality the user picks.
 */
package uz.i_tv.player_tv.ui.content

import android.content.Intent
import uz.i_tv.core_tv.model.StatusDataModel
import uz.i_tv.core_tv.model.pieces.MovieQualityDataModel
import uz.i_tv.media_player_tv.uiTV.players.MoviePlayerTVActivity

internal class SubscriptionStatusCallback(
    private val model: StatusDataModel,
    private val activity: MovieDetailActivity
) : (Boolean) -> Unit {
    override fun invoke(res: Boolean) {
        // res is a non-null Boolean, so this test fails on false. For example, true with a status
        // of "expired" also returns without doing anything.
        if (res != true || model.subscriptionStatus != "active") {
            return
        }
        // Zero qualities also go to the else branch, which opens the dialog with an empty list.
        if (MovieDetailActivity.getQualities(activity).size == 1) {
            val intent = Intent(activity, MoviePlayerTVActivity::class.java)
            intent.putExtra("movie_id", MovieDetailActivity.getQualities(activity)[0].movieId!!)
            intent.putExtra("file_id", MovieDetailActivity.getQualities(activity)[0].fileId!!)
            activity.startActivity(intent)
        } else {
            // with(MovieQualityDialog) brings the companion's BaseActivity.show extension into
            // scope so it can be called on activity.
            with(MovieQualityDialog) {
                activity.show(
                    MovieDetailActivity.getBinding(activity).infoView.text.toString(),
                    MovieDetailActivity.getQualities(activity),
                ) { qualityDataModel: MovieQualityDataModel ->
                    val intent = Intent(activity, MoviePlayerTVActivity::class.java)
                    intent.putExtra("movie_id", qualityDataModel.movieId!!)
                    intent.putExtra("file_id", qualityDataModel.fileId!!)
                    activity.startActivity(intent)
                }
            }
        }
    }
}

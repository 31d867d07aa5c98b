/*
 * Acts as a boolean callback that opens a player only when it receives true and the captured
 * status model reports an "active" subscription. TV shows open the serial player and everything
 * else opens the movie player, with both ids passed through the home activity's result launcher.
 */
package uz.i_tv.player_tv.ui.page_home

import android.content.Intent
import uz.i_tv.core_tv.model.StatusDataModel
import uz.i_tv.media_player_tv.uiTV.players.MoviePlayerTVActivity
import uz.i_tv.media_player_tv.uiTV.serials.SerialsPlayerTVActivity

class CollectStatusCallback(
    private val model: StatusDataModel,
    private val isTvShow: Boolean,
    private val activity: HomeActivity,
    private val movieId: Int,
    private val fileId: Int
) : (Boolean) -> Unit {
    fun onSubscriptionResult(it: Boolean) {
        if (!it) return
        // Any other status value ends here without launching anything.
        val isActive = model.subscriptionStatus == "active"
        if (!isActive) return
        if (isTvShow) {
            val intent = Intent(activity, SerialsPlayerTVActivity::class.java)
            intent.putExtra("movie_id", movieId)
            intent.putExtra("file_id", fileId)
            activity.activityLauncher.launch(intent)
        } else {
            val intent = Intent(activity, MoviePlayerTVActivity::class.java)
            intent.putExtra("movie_id", movieId)
            intent.putExtra("file_id", fileId)
            activity.activityLauncher.launch(intent)
        }
    }

    override fun invoke(p1: Boolean) {
        onSubscriptionResult(p1)
    }
}

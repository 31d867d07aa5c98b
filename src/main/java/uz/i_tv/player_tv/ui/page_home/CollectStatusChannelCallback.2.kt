package uz.i_tv.player_tv.ui.page_home

import android.content.Intent
import uz.i_tv.core_tv.model.StatusDataModel
import uz.i_tv.media_player_tv.uiTV.tv.TVPlayerActivityTV

/**
 * Invoked with the outcome of a status request; the player is launched only on success with an
 * active subscription.
 */
class CollectStatusChannelCallback(
    private val statusDataModel: StatusDataModel,
    private val activity: HomeActivity2,
    private val channelId: Int,
    private val channelModuleId: Int
) : (Boolean) -> Unit {
    override fun invoke(isSuccessful: Boolean) {
        startPlayerIfActive(isSuccessful)
    }

    private fun startPlayerIfActive(isSuccessful: Boolean) {
        // The status must equal exactly "active"; any other value, or a failed call, does nothing.
        if (isSuccessful && statusDataModel.subscriptionStatus == "active") {
            val intent = Intent(activity, TVPlayerActivityTV::class.java)
            // Extras are keyed "channel_id" and "module_id" for the player.
            intent.putExtra("channel_id", channelId)
            intent.putExtra("module_id", channelModuleId)
            activity.startActivity(intent)
        }
    }
}

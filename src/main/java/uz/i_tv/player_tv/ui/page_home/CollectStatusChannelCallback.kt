/*
 * Acts as a boolean callback that starts the live TV player for the given channel and module ids
 * when it receives true and the captured status reads "active". Otherwise it does nothing.
 */
package uz.i_tv.player_tv.ui.page_home

import android.content.Intent
import uz.i_tv.core_tv.model.StatusDataModel
import uz.i_tv.media_player_tv.uiTV.tv.TVPlayerActivityTV

class CollectStatusChannelCallback(
    private val model: StatusDataModel,
    private val activity: android.app.Activity,
    private val channelId: Int,
    private val channelModuleId: Int
) : (Boolean) -> Unit {
    fun onSubscriptionResult(it: Boolean) {
        if (!it) return
        val isActive = model.subscriptionStatus == "active"
        if (!isActive) return
        val intent = Intent(activity, TVPlayerActivityTV::class.java)
        intent.putExtra("channel_id", channelId)
        intent.putExtra("module_id", channelModuleId)
        // Starts the activity directly, so no result comes back to the caller.
        activity.startActivity(intent)
    }

    override fun invoke(p1: Boolean) {
        onSubscriptionResult(p1)
    }
}

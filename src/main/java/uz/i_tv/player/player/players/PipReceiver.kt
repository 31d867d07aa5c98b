/*
 * The receiver is tied to one player activity and acts on a single action string. It ignores null
 * intents and every other action.
 */
package uz.i_tv.player.player.players

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

// Closes the player when the picture-in-picture window is asked to finish.
class PipReceiver(private val activity: BasePlayerActivity) : BroadcastReceiver() {
    override fun onReceive(ctx: Context?, intent: Intent?) {
        intent?.let {
            if (it.action == "FINISH_PIP") {
                activity.finish()
                // After finishing, the receiver removes itself from LocalBroadcastManager, so
                // later broadcasts no longer reach the closed activity.
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(this)
            }
        }
    }
}

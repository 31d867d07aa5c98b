package uz.i_tv.player.player.tv

import uz.i_tv.core.model.ChannelDataModel
import uz.i_tv.core.model.Result

/**
 * Loads the channel detail when the activity is created and hands every result to the activity.
 */
class OnCreateCollector(private val activity: TVPlayerActivity) {

    companion object {
        fun handle(activity: TVPlayerActivity, it: Result<ChannelDataModel>) {
            activity.collectChannelDetail(it)
        }
    }

    /**
     * Collect suspends until the flow completes, so invoke returns only after the last result is
     * delivered.
     */
    suspend operator fun invoke() {
        activity.getViewModel().getChannelDetail(activity.channelId).collect {
            OnCreateChannelDetailReference(activity).invoke(it)
        }
    }
}

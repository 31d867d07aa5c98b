package uz.i_tv.player.player.tv

import uz.i_tv.core.model.ChannelDataModel
import uz.i_tv.core.model.Result

/**
 * Reloads the channel detail after an activity result and hands every result to the activity.
 */
class ForActivityResultCollector(private val activity: TVPlayerActivity) {

    companion object {
        fun handle(activity: TVPlayerActivity, it: Result<ChannelDataModel>) {
            activity.collectChannelDetail(it)
        }
    }

    /**
     * Collect suspends until the flow completes, so invoke returns only after the last channel
     * detail result is handed over.
     */
    suspend operator fun invoke() {
        activity.getViewModel().getChannelDetail(activity.channelId).collect {
            ForActivityResultChannelDetailReference(activity).invoke(it)
        }
    }
}

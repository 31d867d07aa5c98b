package uz.i_tv.player.player.tv

import uz.i_tv.core.model.ChannelDataModel
import uz.i_tv.core.model.Result

// Forwards channel detail results collected in onCreate to the activity.
object OnCreateNine {
    /**
     * Not suspending, so it can be called outside a coroutine as well.
     */
    fun handle(activity: TVPlayerActivity, it: Result<ChannelDataModel>) {
        activity.collectChannelDetail(it)
    }
}

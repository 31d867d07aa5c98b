package uz.i_tv.player.player.tv

import uz.i_tv.core.model.ChannelDataModel
import uz.i_tv.core.model.Result

// Passes each collected channel detail result on to the activity's collectChannelDetail.
internal class OnCreateChannelDetailReference(private val receiver: TVPlayerActivity) {
    /**
     * Declared suspend so a flow collector can call it, though handle itself never suspends.
     */
    suspend operator fun invoke(it: Result<ChannelDataModel>) = OnCreateCollector.handle(receiver, it)
}

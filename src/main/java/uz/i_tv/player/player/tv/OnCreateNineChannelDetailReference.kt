package uz.i_tv.player.player.tv

import uz.i_tv.core.model.ChannelDataModel
import uz.i_tv.core.model.Result

// Passes each collected channel detail result on to the activity's collectChannelDetail.
internal class OnCreateNineChannelDetailReference(private val receiver: TVPlayerActivity) {
    /**
     * Delegates to OnCreateNine.handle, which does not suspend despite this suspend signature.
     */
    suspend operator fun invoke(it: Result<ChannelDataModel>) = OnCreateNine.handle(receiver, it)
}

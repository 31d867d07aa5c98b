package uz.i_tv.media_player_tv.uiTV.tv

import uz.i_tv.core_tv.model.Result2 as Result
import uz.i_tv.core_tv.model.StatusDataModel

// Forwards each collected status to the activity's collectStatus.
class CollectStatusReference(private val receiver: TVPlayerActivityTV) : suspend (Result<StatusDataModel>) -> Unit {
    /**
     * Runs as a collectLatest collector, so a newer status can cancel it partway through.
     */
    override suspend fun invoke(status: Result<StatusDataModel>) {
        receiver.collectStatus(status)
    }
}

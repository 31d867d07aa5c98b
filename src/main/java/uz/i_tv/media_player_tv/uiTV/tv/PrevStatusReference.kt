/*
 * Passes each status result it is invoked with straight to the activity's collectStatus, as a
 * suspend function value.
 */
package uz.i_tv.media_player_tv.uiTV.tv

import uz.i_tv.core_tv.model.Result2 as Result
import uz.i_tv.core_tv.model.StatusDataModel

class PrevStatusReference(private val receiver: TVPlayerActivityTV) : suspend (Result<StatusDataModel>) -> Unit{
    override suspend fun invoke(status: Result<StatusDataModel>) {
        receiver.collectStatus(status)
    }
}

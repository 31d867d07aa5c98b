/*
 * Lets a MovieDetailActivity be passed wherever a suspending function of Result<StatusDataModel?>
 * is expected, by holding the activity and forwarding to it.
 */
package uz.i_tv.player_tv.ui.content

import uz.i_tv.core_tv.model.Result2 as Result
import uz.i_tv.core_tv.model.StatusDataModel

internal class MovieDetailActivityOnClickRef(private val receiver: MovieDetailActivity) :
    suspend (Result<StatusDataModel?>) -> Unit {
    /**
     * Each result is passed to collectStatus.
     */
    override suspend fun invoke(it: Result<StatusDataModel?>) {
        receiver.collectStatus(it)
    }
}

/*
 * Forwards serial playback calls to PlayerApi through BaseRepo; details and direct file requests
 * use handle, while the switched-file request and view-history write use handleX.
 */
package uz.i_tv.core_tv.repository.player

import app.network.api.PlayerApi
import uz.i_tv.core_tv.core.repo.BaseRepo

class SerialPlayerRepository(private val api: PlayerApi) : BaseRepo() {
    suspend fun getMovieDetails(movieId: Int) = handle { api.getMovieDetails(movieId) }
    /**
     * Passes seekDirection and shift to the API unchanged, so choosing the target file from them
     * is left to the API.
     */
    suspend fun getSwitchedVideoFile(serialId: Int, fileId:Int, seekDirection:String, shift:Int, videoFormat: String) = handleX { api.getSwitchedVideoFile(serialId, fileId, seekDirection, shift, videoFormat) }
    suspend fun getVideoFile(serialId: Int, fileId:Int, videoFormat: String) = handle { api.getVideoFile(serialId, fileId, videoFormat) }
    suspend fun setToViewHistory(fileId: Int, movieId: Int, seconds:Int) =
        handleX { api.setToViewHistory(fileId, movieId, seconds) }
}

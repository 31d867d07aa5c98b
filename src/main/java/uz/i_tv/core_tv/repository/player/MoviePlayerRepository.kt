/*
 * Forwards movie playback calls to PlayerApi through BaseRepo: the details and video file reads
 * use handle, while the view-history write uses handleX.
 */
package uz.i_tv.core_tv.repository.player

import app.network.api.PlayerApi
import uz.i_tv.core_tv.core.repo.BaseRepo

class MoviePlayerRepository(private val api: PlayerApi) : BaseRepo() {
    suspend fun getMovieDetails(movieId: Int) = handle { api.getMovieDetails(movieId) }
    suspend fun getVideoFile(movieId: Int, fileId:Int, videoFormat: String) =
        handle { api.getVideoFile(movieId, fileId, videoFormat) }
    /**
     * Passes fileId before movieId, in the same order the API call receives them.
     */
    suspend fun setToViewHistory(fileId: Int, movieId: Int, seconds:Int) =
        handleX { api.setToViewHistory(fileId, movieId, seconds) }
}

/*
 * Serial counterpart of the movie player repository: it fetches a file's video, fetches a switched
 * file from a seek direction and shift, and records watched seconds, each as a Flow of Result.
 */
package uz.i_tv.core.repository.player

import api.TvApiService
import kotlinx.coroutines.flow.Flow
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.player.VideoFileDataModel

class SerialPlayerRepository(
    private val api: TvApiService,
) : BaseRepo() {
    /**
     * seekDirection and shift go to getSwitchUrl as given, with no checks here.
     */
    suspend fun getSwitchedVideoFile(
        serialId: Int,
        fileId: Int,
        seekDirection: String,
        shift: Int,
        videoFormat: String
    ): Flow<Result<VideoFileDataModel>> = handle {
        api.getSwitchUrl(serialId, fileId, seekDirection, shift, videoFormat)
    }

    /**
     * Calls the same getVideoUrl as MoviePlayerRepository, with serialId in the movie id position.
     */
    suspend fun getVideoFile(
        serialId: Int,
        fileId: Int,
        videoFormat: String
    ): Flow<Result<VideoFileDataModel>> = handle { api.getVideoUrl(serialId, fileId, videoFormat) }

    /**
     * Same view-time call as the movie repository, through handleX.
     */
    suspend fun setToViewHistory(
        fileId: Int,
        movieId: Int,
        seconds: Int
    ): Flow<Result<ResponseBaseModel<Any?>>> =
        handleX { api.setViewTime(fileId, movieId, seconds) }

}

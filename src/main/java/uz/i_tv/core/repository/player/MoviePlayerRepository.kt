/*
 * Wraps two TvApiService calls for movie playback as flows of Result: fetching a video file and
 * recording watched seconds.
 */
package uz.i_tv.core.repository.player

import api.TvApiService
import kotlinx.coroutines.flow.Flow
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.player.VideoFileDataModel

class MoviePlayerRepository(private val api: TvApiService) : BaseRepo() {
    suspend fun getVideoFile(
        movieId: Int,
        fileId: Int,
        videoFormat: String
    ): Flow<Result<VideoFileDataModel>> = handle { api.getVideoUrl(movieId, fileId, videoFormat) }

    /**
     * Goes through handleX, not handle, so the result is the ResponseBaseModel<Any?> envelope
     * rather than a data model; fileId comes before movieId here.
     */
    suspend fun setToViewHistory(
        fileId: Int,
        movieId: Int,
        seconds: Int
    ): Flow<Result<ResponseBaseModel<Any?>>> =
        handleX { api.setViewTime(fileId, movieId, seconds) }

}

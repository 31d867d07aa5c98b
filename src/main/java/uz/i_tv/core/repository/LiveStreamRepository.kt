/*
 * Fetches a live stream's playback URL by ID from TvApiService through the inherited handle
 * wrapper.
 */
package uz.i_tv.core.repository

import api.TvApiService
import uz.i_tv.core.core.repo.BaseRepo

class LiveStreamRepository constructor(
    private val api: TvApiService
) : BaseRepo() {

    suspend fun getStreamUrl(streamId: Int) = handle {
        api.getLiveStreamUrl(streamId)
    }
}

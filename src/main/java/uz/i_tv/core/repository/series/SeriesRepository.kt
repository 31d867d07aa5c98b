/*
 * Fetches a movie's seasons in the given order through SeriesApi and returns them as a Flow of
 * Result.
 */
package uz.i_tv.core.repository.series

import app.api.SeriesApi
import kotlinx.coroutines.flow.Flow
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.pieces.series.SeasonDataModel

class SeriesRepository(
    private val seriesApi: SeriesApi,
) : BaseRepo() {
    suspend fun getSeasons(
        movieId: Int,
        order: String,
    ): Flow<Result<List<SeasonDataModel>>> {
        // BaseRepo's handle wraps the API call and produces the Flow returned here.
        return handle { seriesApi.getSeasons(movieId, order) }
    }
}

/*
 * Loads a movie's cast as grouped people entries from PeopleApi, wrapped by the inherited handle
 * so callers collect a Flow of Result.
 */
package uz.i_tv.core.repository.actors

import app.api.PeopleApi
import kotlinx.coroutines.flow.Flow
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.pieces.PeopleGroupDataModel

class ActorsDataRepository(
    private val cardsApi: PeopleApi
) :
    BaseRepo() {

    suspend fun getMovieActors(movieId: Int): Flow<Result<List<PeopleGroupDataModel>>> =
        handle {
            cardsApi.getCast(movieId)
        }
}

/*
 * Fetches one person's info by id from PeopleApi and returns it as a Flow of Result through the
 * inherited handle wrapper.
 */
package uz.i_tv.core.repository.actors

import app.api.PeopleApi
import kotlinx.coroutines.flow.Flow
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.pieces.PersonInfoData

class ActorDetailsRepository(
    private var cardsApi: PeopleApi
) :
    BaseRepo() {

    suspend fun getPersonInfo(personId: Int): Flow<Result<PersonInfoData>> =
        handle {
            cardsApi.getPersonInfo(personId)
        }
}

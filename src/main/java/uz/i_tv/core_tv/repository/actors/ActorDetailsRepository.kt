/*
 * Wraps the actor API's person-info request in BaseRepo's handle, which turns it into a Flow of
 * Result2 for callers.
 */
package uz.i_tv.core_tv.repository.actors

import kotlinx.coroutines.flow.Flow
import uz.i_tv.core_tv.core.repo.BaseRepo
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.pieces.PersonInfoData
import app.network.api.ActorApi

class ActorDetailsRepository(
    private val cardsApi: ActorApi
) : BaseRepo() {

    suspend fun getPersonInfo(
        personId: Int
    ): Flow<Result2<PersonInfoData>> = handle {
        cardsApi.getPersonInfo(personId)
    }

}

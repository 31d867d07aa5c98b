/*
 * Forwards a session-removal request with a token to UserApi, returning the outcome as a Flow of
 * Result2.
 */
package uz.i_tv.core_tv.repository

import app.network.api.UserApi
import kotlinx.coroutines.flow.Flow
import uz.i_tv.core_tv.core.repo.BaseRepo
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.ResponseBaseModel

class ActiveSessionsRepository(private val userApi: UserApi): BaseRepo() {

        suspend fun removeSessions(token: String): Flow<Result2<ResponseBaseModel<Any>>> {
            // Wrapped by handleX, not handle, so the result is a ResponseBaseModel<Any> envelope
            // with no typed payload.
            return handleX {
                userApi.removeSessions(token)
            }
        }
    }

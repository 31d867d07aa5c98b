/*
 * Exposes two account operations: activating a device code and removing sessions by token. Each
 * API call is passed through BaseRepo.handleX and comes back as a Flow of Result wrapping a
 * ResponseBaseModel.
 */
package uz.i_tv.core.repository

import kotlinx.coroutines.flow.Flow
import app.api.DeviceApi
import app.api.UserApi
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.authDevice.RequestCodeModel

class ActiveSessionsRepository(
    private val userApi: UserApi,
    private val codeApi: DeviceApi
) : BaseRepo() {

    suspend fun activateCode(model: RequestCodeModel): Flow<Result<ResponseBaseModel<Any>>> =
        handleX { codeApi.activateCode(model) }

    suspend fun removeSessions(token: String): Flow<Result<ResponseBaseModel<Any>>> =
        handleX { userApi.removeSessions(token) }
}

/*
 * Wraps profile and account calls in Flows of ApiResult: password change, profile edit and
 * sign-out go through handleX, while getMe goes through handle. Sign-out alone uses the auth API,
 * and the others use the user API.
 */
package uz.i_tv.core_tv.repository.user

import kotlinx.coroutines.flow.Flow
import uz.i_tv.core_tv.model.user.PasswordChangeModel
import app.network.api.AuthApi
import app.network.api.UserApi
import uz.i_tv.core_tv.core.repo.BaseRepo
import uz.i_tv.core_tv.model.Result2 as ApiResult
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.user.UserDataModel

class UserInfoRepository(
    private val userApi: UserApi,
    private val authApi: AuthApi,
) : BaseRepo() {
    suspend fun changePassword(newPassword: PasswordChangeModel): Flow<ApiResult<ResponseBaseModel<Any>>> =
        handleX { userApi.changePassword(newPassword) }

    /**
     * Named arguments tie each value to its API parameter, so the order of these three parameters
     * can change safely.
     */
    suspend fun editMe(
        name: String,
        gender: String,
        dateOfBirth: String,
    ): Flow<ApiResult<ResponseBaseModel<Any>>> =
        handleX { userApi.editMe(name = name, gender = gender, dateOfBirth = dateOfBirth) }

    /**
     * Uses handle rather than handleX, and the result holds a plain UserDataModel rather than a
     * ResponseBaseModel.
     */
    suspend fun getMe(): Flow<ApiResult<UserDataModel>> =
        handle { userApi.getMe() }

    suspend fun signOut(): Flow<ApiResult<ResponseBaseModel<Any>>> =
        handleX { authApi.signOut() }
}

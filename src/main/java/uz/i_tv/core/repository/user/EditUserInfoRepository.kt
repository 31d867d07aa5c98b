/*
 * Forwards the password change, account deletion and profile edits to the user API, each call
 * wrapped by the inherited handleX.
 */
package uz.i_tv.core.repository.user

import app.api.UserApi
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.user.RequestChangePasswordModel

class EditUserInfoRepository(
    private val userApi: UserApi
) : BaseRepo() {
    suspend fun changePassword(newPassword: RequestChangePasswordModel) =
        handleX { userApi.changePassword(newPassword) }

    suspend fun deleteAccount() = handleX { userApi.deleteAccount() }

    /**
     * Name, gender and birth date are nullable and are passed to the API unchanged.
     */
    suspend fun editMe(
        name: String?,
        gender: String?,
        dateOfBirth: String?
    ) = handleX { userApi.editMe(name, gender, dateOfBirth)  }

}

/*
 * Exposes the user profile fetch and sign-out, each going through a different BaseRepo wrapper:
 * handle, handleUnFlow or handleX.
 */
package uz.i_tv.core.repository.user

import app.api.AuthApi
import app.api.UserApi
import uz.i_tv.core.core.repo.BaseRepo

class UserInfoRepository(
  private val userApi: UserApi,
  private val authApi: AuthApi
) : BaseRepo() {

  suspend fun getMe() = handle {
    userApi.getUser()
  }

  suspend fun getUserData() = handleUnFlow {
    userApi.getUser()
  }

  suspend fun signOut() = handleX {
    authApi.signOut()
  }
}

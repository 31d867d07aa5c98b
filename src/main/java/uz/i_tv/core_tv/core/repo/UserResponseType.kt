/*
 * Captures ResponseBaseModel<UserDataModel> for Gson when it reads sessions from 409 bodies.
 */
package uz.i_tv.core_tv.core.repo

import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.user.UserDataModel
import com.google.gson.reflect.TypeToken

internal class UserResponseType : TypeToken<ResponseBaseModel<UserDataModel>>()

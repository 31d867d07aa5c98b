/*
 * Declares Retrofit endpoints for the user profile: reading it, listing and removing sessions,
 * changing the password, and editing the name, gender and date of birth.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.*
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.user.PasswordChangeModel
import uz.i_tv.core_tv.model.user.SessionDataModel
import uz.i_tv.core_tv.model.user.UserDataModel

interface UserApi {
    @GET("user/get-me")
    suspend fun getMe(@Query("detailed") detailed: Boolean = true): Response<ResponseBaseModel<UserDataModel>>

    @GET("user/sessions/get-list")
    suspend fun getSessions(@Query("page") page: Int, @Query("itemsPerPage") itemsPerPage: Int): Response<ResponseBaseModel<List<SessionDataModel>>>

    /**
     * The token is sent as a form field in the request body, not in the URL.
     */
    @FormUrlEncoded
    @POST("user/sessions/remove")
    suspend fun removeSessions(@Field("token") token: String): Response<ResponseBaseModel<Any>>

    @POST("user/change-password")
    suspend fun changePassword(@Body body: PasswordChangeModel): Response<ResponseBaseModel<Any>>

    /**
     * All three fields are non-null strings, so every edit sends all of them; the format of
     * dateOfBirth is up to the caller.
     */
    @FormUrlEncoded
    @POST("user/edit-me")
    suspend fun editMe(
        @Field("name") name: String, @Field("gender") gender: String, @Field("dateOfBirth") dateOfBirth: String,
    ): Response<ResponseBaseModel<Any>>
}

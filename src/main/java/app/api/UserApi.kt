/*
 * Account calls for the signed-in user: reading the profile, listing and removing sessions,
 * changing the password, editing the profile and deleting the account. Form calls send Field
 * values; the others send Query parameters, a body, or nothing.
 */
package app.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.user.RequestChangePasswordModel
import uz.i_tv.core.model.user.SessionDataModel
import uz.i_tv.core.model.user.UserDataModel

interface UserApi {
    @GET("user/get-me")
    suspend fun getUser(): Response<ResponseBaseModel<UserDataModel>>

    /**
     * Same path as getUser, but it always adds detailed, which is true unless the caller passes
     * false.
     */
    @GET("user/get-me")
    suspend fun getMe(@Query("detailed") detailed: Boolean = true): Response<ResponseBaseModel<UserDataModel>>

    @GET("user/sessions/get-list")
    suspend fun getSessions(
        @Query("page") page: Int,
        @Query("itemsPerPage") itemsPerPage: Int
    ): Response<ResponseBaseModel<List<SessionDataModel>>>

    @FormUrlEncoded
    @POST("user/sessions/remove")
    suspend fun removeSessions(@Field("token") token: String): Response<ResponseBaseModel<Any>>

    @POST("user/change-password")
    suspend fun changePassword(@Body body: RequestChangePasswordModel): Response<ResponseBaseModel<Any>>

    @POST("user/delete-account")
    suspend fun deleteAccount(): Response<ResponseBaseModel<Any>>

    /**
     * Retrofit omits a null Field, so passing null for name, gender or dateOfBirth leaves that
     * field out of the form.
     */
    @FormUrlEncoded
    @POST("user/edit-me")
    suspend fun editMe(
        @Field("name") name: String?,
        @Field("gender") gender: String?,
        @Field("dateOfBirth") dateOfBirth: String?
    ): Response<ResponseBaseModel<Any>>
}

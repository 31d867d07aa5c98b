/*
 * Declares Retrofit calls for the current user's profile, live stream details, a paged stream
 * list, buying a stream, and subscription status. Each call returns the raw Response.
 */
package app.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import uz.i_tv.core.model.RequestGetStatusModel
import uz.i_tv.core.model.RequestStreamIdModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.StatusDataModel
import uz.i_tv.core.model.liveStream.LiveStreamDetailDataModel
import uz.i_tv.core.model.liveStream.LiveStreamListDataModel
import uz.i_tv.core.model.user.UserDataModel

interface LiveStreamUserApi {

    /**
     * detailed defaults to true, so a call with no argument sends detailed=true.
     */
    @GET("user/get-me")
    suspend fun getMe(@Query("detailed") detailed: Boolean = true): Response<ResponseBaseModel<UserDataModel>>

    @GET("cards/live-streams/show")
    suspend fun getLiveStreamDetail(@Query("streamId") streamId: Int): Response<ResponseBaseModel<LiveStreamDetailDataModel>>

    /**
     * moduleId defaults to 6, but page and itemsPerPage must always be passed.
     */
    @GET("cards/live-streams/list")
    suspend fun getLiveStreamList(
        @Query("moduleId") moduleId: Int = 6,
        @Query("page") page: Int,
        @Query("itemsPerPage") itemsPerPage: Int
    ): Response<ResponseBaseModel<List<LiveStreamListDataModel>>>

    /**
     * The stream id travels in a serialized body, and the reply payload is left as Any, so no
     * typed purchase result is parsed.
     */
    @POST("user/bills/live-streams/buy")
    suspend fun buyLiveStream(
        @Body body: RequestStreamIdModel
    ): Response<ResponseBaseModel<Any>>

    @POST("user/subscriptions/get-status")
    suspend fun getSubscriptionStatus(@Body body: RequestGetStatusModel): Response<ResponseBaseModel<StatusDataModel>>
}

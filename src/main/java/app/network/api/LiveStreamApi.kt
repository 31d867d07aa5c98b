/*
 * Declares Retrofit endpoints for live streams: the details and playback URL of one stream, a
 * paged list, and buying access. It also has the subscription status and current-user calls that
 * appear in other interfaces too.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.*
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.RequestGetStatus
import uz.i_tv.core_tv.model.RequestStreamIdModel
import uz.i_tv.core_tv.model.StatusDataModel
import uz.i_tv.core_tv.model.liveStream.LiveStreamDetailDataModel
import uz.i_tv.core_tv.model.liveStream.LiveStreamListDataModel
import uz.i_tv.core_tv.model.liveStream.LiveStreamUrlDataModel
import uz.i_tv.core_tv.model.user.UserDataModel

interface LiveStreamApi {
    @GET("cards/live-streams/show")
    suspend fun getLiveStreamDetail(@Query("streamId") streamId: Int): Response<ResponseBaseModel<LiveStreamDetailDataModel>>

    @GET("cards/live-streams/get-url")
    suspend fun getStreamUrl(@Query("streamId") streamId: Int): Response<ResponseBaseModel<LiveStreamUrlDataModel>>

    @POST("user/bills/live-streams/buy")
    suspend fun buyLiveStream(@Body body: RequestStreamIdModel): Response<ResponseBaseModel<Any>>

    @POST("user/subscriptions/get-status")
    suspend fun getStatus(@Body body: RequestGetStatus): Response<ResponseBaseModel<StatusDataModel>>

    /**
     * detailed defaults to true for Kotlin callers and is sent as a boolean query value.
     */
    @GET("user/get-me")
    suspend fun getMe(@Query("detailed") detailed: Boolean = true): Response<ResponseBaseModel<UserDataModel>>

    /**
     * moduleId defaults to 6 when a Kotlin caller omits it. page and limit must always be given,
     * and limit goes out as itemsPerPage.
     */
    @GET("cards/live-streams/list")
    suspend fun getLiveStreams(
        @Query("page") page: Int, @Query("itemsPerPage") limit: Int, @Query("moduleId") moduleId: Int = 6,
    ): Response<ResponseBaseModel<List<LiveStreamListDataModel>>>
}

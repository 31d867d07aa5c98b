/*
 * Declares Retrofit endpoints for channels: the category list, the subscription status, and a
 * paged channel list.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.*
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.ChannelCategory
import uz.i_tv.core_tv.model.ChannelsListDataModel
import uz.i_tv.core_tv.model.RequestGetStatus
import uz.i_tv.core_tv.model.StatusDataModel

interface ChannelApi {
    /**
     * moduleId defaults to 1 for Kotlin callers that omit it; Retrofit always sends whatever value
     * is passed.
     */
    @GET("categories/iptv/get-categories")
    suspend fun getChannelsCategory(@Query("moduleId") moduleId: Int = 1): Response<ResponseBaseModel<List<ChannelCategory>>>

    @POST("user/subscriptions/get-status")
    suspend fun getStatus(@Body body: RequestGetStatus): Response<ResponseBaseModel<StatusDataModel>>

    /**
     * debug is sent as a plain integer query value on every call.
     */
    @GET("cards/channels/list")
    suspend fun getChannels(@Query("page") page: Int, @Query("itemsPerPage") limit: Int, @Query("debug") debug: Int): Response<ResponseBaseModel<List<ChannelsListDataModel>>>
}

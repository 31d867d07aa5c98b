/*
 * Declares the HTTP endpoints a TV client calls through Retrofit: favourite status checks and
 * toggles, channel lists and details, live-stream and on-demand playback URLs, watch-progress
 * reporting, playback error reports and the programme guide. Every method is a suspend function,
 * so callers must invoke it from a coroutine. Each one returns a Retrofit Response wrapping
 * ResponseBaseModel, so a non-2xx status arrives as a value to check rather than as an exception.
 * The paths are relative and resolve against the base URL the Retrofit instance was built with.
 */
package api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import uz.i_tv.core.model.ChannelDataModel
import uz.i_tv.core.model.ChannelsListDataModel
import uz.i_tv.core.model.EpgDaysDataModel
import uz.i_tv.core.model.EpgItemsOfDayItem
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.content.EpgGuideDataModel
import uz.i_tv.core.model.favourites.ChangeFavoriteStatusDataModule
import uz.i_tv.core.model.favourites.IsFavouriteDataModel
import uz.i_tv.core.model.liveStream.LiveStreamUrlDataModel
import uz.i_tv.core.model.player.ReportDataModel
import uz.i_tv.core.model.player.VideoFileDataModel

interface TvApiService {

    @GET("user/favorites/is-fav")
    suspend fun isFavourite(
        @Query("moduleId") moduleId: Int, @Query("contentId") contentId: Int
    ): Response<ResponseBaseModel<IsFavouriteDataModel>>

    /**
     * Add and delete send the same body type and differ only in path; the Any? payload means no
     * typed data is read back, only the wrapper.
     */
    @POST("user/favorites/add")
    suspend fun addFavorite(
        @Body data: ChangeFavoriteStatusDataModule
    ): Response<ResponseBaseModel<Any?>>

    @POST("user/favorites/delete")
    suspend fun removeFavorite(
        @Body data: ChangeFavoriteStatusDataModule
    ): Response<ResponseBaseModel<Any?>>

    //channels
    @GET("cards/channels/list")
    suspend fun getChannelsList(
    ): Response<ResponseBaseModel<List<ChannelsListDataModel>>>

    @GET("cards/channels/show")
    suspend fun getChannel(
        @Query("channelId") channelId: Int
    ): Response<ResponseBaseModel<ChannelDataModel>>

    //streams
    @GET("cards/live-streams/get-url")
    suspend fun getLiveStreamUrl(
        @Query("streamId") streamId: Int
    ): Response<ResponseBaseModel<LiveStreamUrlDataModel>>

    //vod
    @GET("cards/pieces/files/get-video-url")
    suspend fun getVideoUrl(
        @Query("movieId") movieId: Int,
        @Query("fileId") fileId: Int,
        @Query("videoFormat") videoFormat: String
    ): Response<ResponseBaseModel<VideoFileDataModel>>

    /**
     * Takes the same movie and file ids as getVideoUrl, plus a seek value passed as a string and
     * an integer shift, and yields the same VideoFileDataModel shape.
     */
    @GET("cards/pieces/files/get-switch-url")
    suspend fun getSwitchUrl(
        @Query("movieId") movieId: Int,
        @Query("fileId") fileId: Int,
        @Query("seek") seek: String,
        @Query("shift") shift: Int,
        @Query("videoFormat") videoFormat: String
    ): Response<ResponseBaseModel<VideoFileDataModel>>

    /**
     * A POST whose arguments all travel as query parameters; no request body is sent, and
     * sendError below works the same way.
     */
    @POST("user/views-service/set")
    suspend fun setViewTime(
        @Query("fileId") fileId: Int,
        @Query("movieId") movieId: Int,
        @Query("seconds") seconds: Int,
    ): Response<ResponseBaseModel<Any?>>

    //errors
    @GET("cards/pieces/errors/get-list")
    suspend fun getErrorList(): Response<ResponseBaseModel<List<ReportDataModel>>>

    @POST("cards/pieces/errors/send-error")
    suspend fun sendError(
        @Query("fileId") fileId: Int,
        @Query("errorId") errorId: Int,
        @Query("errorMessage") errorMessage: String
    ): Response<ResponseBaseModel<Any?>>

    //epg
    @GET("cards/pieces/tv-guide/get-days")
    suspend fun getEpgDays(
        @Query("channelId") channelId: Int,
        @Query("timeDifference") timeDifference: Int
    ): Response<ResponseBaseModel<EpgDaysDataModel>>

    @GET("cards/pieces/tv-guide/get-info")
    suspend fun getEpgGuide(
        @Query("channelId") channelId: Int,
        @Query("startAt") startAt: Int?
    ): Response<ResponseBaseModel<EpgGuideDataModel>>

    @GET("cards/pieces/tv-guide/day-items")
    suspend fun getEpgDayItems(
        @Query("channelId") channelId: Int,
        @Query("timeDifference") timeDifference: Int,
        @Query("timestamp") timestamp: Int?
    ): Response<ResponseBaseModel<List<EpgItemsOfDayItem>>>

}

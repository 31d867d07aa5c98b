/*
 * Declares one Retrofit interface whose methods all return Response, so the caller checks the
 * status. For films, getVideoFile takes a movie ID, a file ID and a format string, and
 * getSwitchedVideoFile takes the same values plus seek and shift. Watch progress and error reports
 * are POSTed with their values in the query string, while favourites and the status check send a
 * request body.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.*
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.ChannelDataModel
import uz.i_tv.core_tv.model.ChannelsListDataModel
import uz.i_tv.core_tv.model.EpgDaysDataModel
import uz.i_tv.core_tv.model.EpgItemsOfDayItem
import uz.i_tv.core_tv.model.FavouriteRequest
import uz.i_tv.core_tv.model.RequestGetStatus
import uz.i_tv.core_tv.model.StatusDataModel
import uz.i_tv.core_tv.model.content.EpgGuideDataModel
import uz.i_tv.core_tv.model.details.MovieDetailsModel
import uz.i_tv.core_tv.model.favourites.IsFavouriteDataModel
import uz.i_tv.core_tv.model.player.ReportDataModel
import uz.i_tv.core_tv.model.player.VideoFileDataModel

/** What the TV players ask for: films, files, channels and their guide, favourites and reports. */
interface PlayerApi {
    @GET("cards/movies/show")
    suspend fun getMovieDetails(@Query("movieId") movieId: Int): Response<ResponseBaseModel<MovieDetailsModel>>

    @GET("cards/pieces/files/get-video-url")
    suspend fun getVideoFile(
        @Query("movieId") movieId: Int, @Query("fileId") fileId: Int, @Query("videoFormat") videoFormat: String,
    ): Response<ResponseBaseModel<VideoFileDataModel>>

    /**
     * seek goes out as a string and shift as an integer, both as plain query values beside the IDs
     * and the format.
     */
    @GET("cards/pieces/files/get-switch-url")
    suspend fun getSwitchedVideoFile(
        @Query("movieId") movieId: Int, @Query("fileId") fileId: Int, @Query("seek") seek: String,
        @Query("shift") shift: Int, @Query("videoFormat") videoFormat: String,
    ): Response<ResponseBaseModel<VideoFileDataModel>>

    /**
     * Records progress in whole seconds against both fileId and movieId, sent as query parameters
     * of a POST with no declared body.
     */
    @POST("user/views-service/set")
    suspend fun setToViewHistory(
        @Query("fileId") fileId: Int, @Query("movieId") movieId: Int, @Query("seconds") seconds: Int,
    ): Response<ResponseBaseModel<Any>>

    /**
     * Fetches the error list; the two report calls below each send an errorId together with a
     * free-text errorMessage.
     */
    @GET("cards/pieces/errors/get-list")
    suspend fun getReportErrorList(): Response<ResponseBaseModel<List<ReportDataModel>>>

    /**
     * Film reports are tied to a fileId, while channel reports below use a channelId. errorMessage
     * travels in the URL, so Retrofit URL-encodes it.
     */
    @POST("cards/pieces/errors/send-error")
    suspend fun postReport(
        @Query("fileId") fileId: Int, @Query("errorId") errorId: Int, @Query("errorMessage") errorMessage: String,
    ): Response<ResponseBaseModel<Any>>

    @POST("cards/channels/errors/send-error")
    suspend fun postReportTv(
        @Query("channelId") channelId: Int, @Query("errorId") errorId: Int, @Query("errorMessage") errorMessage: String,
    ): Response<ResponseBaseModel<Any>>

    /**
     * Uses the same path as addFavourite in DetailsDataSource, but here the data goes in a
     * FavouriteRequest body instead of the form fields used there.
     */
    @POST("user/favorites/add")
    suspend fun addFavorite(@Body body: FavouriteRequest): Response<ResponseBaseModel<Any>>

    @POST("user/favorites/delete")
    suspend fun removeFavorite(@Body body: FavouriteRequest): Response<ResponseBaseModel<Any>>

    @GET("user/favorites/is-fav")
    suspend fun isFavorite(@Query("moduleId") moduleId: Int, @Query("contentId") contentId: Int): Response<ResponseBaseModel<IsFavouriteDataModel>>

    @GET("cards/channels/show")
    suspend fun getChannelDetails(@Query("channelId") channelId: Int): Response<ResponseBaseModel<ChannelDataModel>>

    @POST("user/subscriptions/get-status")
    suspend fun getChannelStatus(@Body body: RequestGetStatus): Response<ResponseBaseModel<StatusDataModel>>

    /**
     * Unlike getChannels in ChannelApi, this list is filtered by module and category and takes no
     * paging parameters.
     */
    @GET("cards/channels/list")
    suspend fun getChannelsList(@Query("moduleId") moduleId: Int, @Query("categoryId") categoryId: Int): Response<ResponseBaseModel<List<ChannelsListDataModel>>>

    /**
     * A null timestamp leaves that parameter out of the URL, because Retrofit skips null Query
     * values; timeDifference is always sent.
     */
    @GET("cards/pieces/tv-guide/day-items")
    suspend fun getEpgItemsOfDay(
        @Query("channelId") channelId: Int, @Query("timeDifference") timeDifference: Int, @Query("timestamp") timestamp: Int?,
    ): Response<ResponseBaseModel<List<EpgItemsOfDayItem>>>

    @GET("cards/pieces/tv-guide/get-info")
    suspend fun getGuide(@Query("channelId") channelId: Int, @Query("startAt") startAt: Int): Response<ResponseBaseModel<EpgGuideDataModel>>

    @GET("cards/pieces/tv-guide/get-days")
    suspend fun getGuideDays(@Query("channelId") channelId: Int, @Query("timeDifference") timeDifference: Int): Response<ResponseBaseModel<EpgDaysDataModel>>
}

/*
 * Declares Retrofit calls for a user's library: resolving a playable video URL, listing and
 * deleting watch history, purchased items, and favorites with bulk deletion. Each call returns the
 * raw Response, so callers must check for success themselves.
 */
package app.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import uz.i_tv.core.model.RequestDeleteFavListModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.core.model.content.HistoryDataModel
import uz.i_tv.core.model.player.VideoFileDataModel

interface UserLibraryApi {

    /**
     * videoFormat is non-null here, so the query parameter is always sent, unlike the nullable
     * form in MovieDetailsApi.getDownloadUrl.
     */
    @GET("cards/pieces/files/get-video-url")
    suspend fun getVideoUrl(
        @Query("movieId") movieId: Int,
        @Query("fileId") fileId: Int,
        @Query("videoFormat") videoFormat: String
    ): Response<ResponseBaseModel<VideoFileDataModel>>

    @POST("user/views-service/delete-all")
    suspend fun deleteAllViews(): Response<ResponseBaseModel<Any>>

    /**
     * This shares its path with deleteMovieView. The two differ only in the query key they send,
     * fileId here and movieId there, and neither sends a body.
     */
    @POST("user/views-service/delete")
    suspend fun deleteView(@Query("fileId") viewId: Int): Response<ResponseBaseModel<Any>>

    /**
     * moduleId defaults to 2, the same default as getFavoritesList, while both paging values are
     * required.
     */
    @GET("user/purchased/get-list")
    suspend fun getPurchasedList(
        @Query("moduleId") moduleId: Int = 2,
        @Query("page") page: Int,
        @Query("itemsPerPage") itemsPerPage: Int
    ): Response<ResponseBaseModel<List<ContentDataModel>>>

    /**
     * Both values have defaults, so a bare call asks for page 1 with 10 items. This path differs
     * from the continue-watch path that HomeApi uses.
     */
    @GET("user/views-service/get-list")
    suspend fun getHistories(
        @Query("page") page: Int = 1,
        @Query("itemsPerPage") itemsPerPage: Int = 10,
    ): Response<ResponseBaseModel<ArrayList<HistoryDataModel>>>

    @POST("user/views-service/delete")
    suspend fun deleteMovieView(@Query("movieId") movieId: Int): Response<ResponseBaseModel<Any>>

    @GET("cards/movies/get-favorites")
    suspend fun getFavoritesList(
        @Query("moduleId") moduleId: Int = 2,
        @Query("page") page: Int,
        @Query("itemsPerPage") itemsPerPage: Int
    ): Response<ResponseBaseModel<List<ContentDataModel>>>

    /**
     * This bulk delete takes a converter-serialized body, unlike deleteAllViews, which sends
     * nothing.
     */
    @POST("user/favorites/delete-all")
    suspend fun deleteAllFavorites(@Body body: RequestDeleteFavListModel): Response<ResponseBaseModel<Any>>
}

/*
 * Declares Retrofit endpoints for the home screen: banners, stories, the continue-watching row,
 * paged selections and their contents, and the subscription status check. Each reply is wrapped in
 * Response.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.*
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.BannersDataModel
import uz.i_tv.core_tv.model.RequestGetStatus
import uz.i_tv.core_tv.model.StatusDataModel
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.core_tv.model.content.HistoryDataModel
import uz.i_tv.core_tv.model.content.SelectionDataModel
import uz.i_tv.core_tv.model.stories.StoriesListDataModel

interface HomeApi {
    @GET("cards/banner/mobile/get-list")
    suspend fun getBanners(): Response<ResponseBaseModel<List<BannersDataModel>>>

    /**
     * Kotlin callers get ten items per page by default, and the result is typed as ArrayList
     * rather than List.
     */
    @GET("user/views-service/continue-watch")
    suspend fun getHomeHistories(@Query("page") page: Int, @Query("itemsPerPage") itemsPerPage: Int = 10): Response<ResponseBaseModel<ArrayList<HistoryDataModel>>>

    /**
     * Kotlin callers get three selections per page by default.
     */
    @GET("home/get-selections")
    suspend fun getSelections(@Query("page") page: Int, @Query("itemsPerPage") itemsPerPage: Int = 3): Response<ResponseBaseModel<List<SelectionDataModel>>>

    /**
     * Pages the cards of one selection by selectionId. getSelectionContents below reads the module
     * and category listing instead, with each filter entry sent as an extra query parameter.
     */
    @GET("cards/movies/selection-cards")
    suspend fun getSelection(@Query("selectionId") selectionId: Int, @Query("page") page: Int): Response<ResponseBaseModel<List<ContentDataModel>>>

    @GET("cards/movies/list")
    suspend fun getSelectionContents(
        @Query("moduleId") moduleId: Int, @Query("categoryId") categoryId: Int, @Query("page") page: Int,
        @QueryMap filter: Map<String, String>,
    ): Response<ResponseBaseModel<List<ContentDataModel>>>

    @POST("user/subscriptions/get-status")
    suspend fun getStatus(@Body body: RequestGetStatus): Response<ResponseBaseModel<StatusDataModel>>

    /**
     * The stories call takes itemsPerPage first and has no default page size.
     */
    @GET("cards/banner/stories/get-list")
    suspend fun getStories(@Query("itemsPerPage") itemsPerPage: Int, @Query("page") page: Int): Response<ResponseBaseModel<List<StoriesListDataModel>>>
}

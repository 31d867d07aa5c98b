/*
 * Declares Retrofit endpoints for continue-watching history, banners, stories and their
 * collections, selections and their cards, filtered content lists, channel rows and subscription
 * status. Each suspend method returns the raw Response, so an HTTP error code comes back as an
 * unsuccessful Response, while a network failure still throws. The paged calls take page and
 * itemsPerPage query values, and several of them have defaults.
 */
package app.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import uz.i_tv.core.model.BannerDataModel
import uz.i_tv.core.model.ChannelHomeListDataModel
import uz.i_tv.core.model.RequestGetStatusModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.StatusDataModel
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.core.model.content.HistoryDataModel
import uz.i_tv.core.model.content.SelectionDataModel
import uz.i_tv.core.model.stories.StoriesCollectionsDataModel
import uz.i_tv.core.model.stories.StoriesListDataModel

interface HomeApi {
    /**
     * Both parameters have defaults, so a bare call asks for page 1 with 10 items. The result is
     * typed as a mutable ArrayList rather than a List.
     */
    @GET("user/views-service/continue-watch")
    suspend fun getHomeHistories(
        @Query("page") page: Int = 1,
        @Query("itemsPerPage") itemsPerPage: Int = 10,
    ): Response<ResponseBaseModel<ArrayList<HistoryDataModel>>>

    /**
     * This shares its path with MovieCardsApi.getSelectionCards, but here itemsPerPage defaults to
     * 10 instead of being required.
     */
    @GET("cards/movies/selection-cards")
    suspend fun getHomeSelectionCards(
        @Query("selectionId") selectionId: Int,
        @Query("page") page: Int,
        @Query("itemsPerPage") itemsPerPage: Int = 10
    ): Response<ResponseBaseModel<List<ContentDataModel>>>

    @GET("cards/banner/stories/get-list")
    suspend fun getStoriesList(
        @Query("itemsPerPage") itemsPerPage: Int,
        @Query("page") page: Int
    ): Response<ResponseBaseModel<List<StoriesListDataModel>>>

    @GET("cards/banner/mobile/get-list")
    suspend fun getBanners(): Response<ResponseBaseModel<List<BannerDataModel>>>

    /**
     * Selections default to 3 items per page, fewer than the 10 used by the other lists here that
     * have defaults.
     */
    @GET("home/get-selections")
    suspend fun getSelections(
        @Query("page") page: Int,
        @Query("itemsPerPage") itemsPerPage: Int = 3
    ): Response<ResponseBaseModel<List<SelectionDataModel>>>

    /**
     * The request model is sent as the body, serialized by the Retrofit instance's converter.
     * LiveStreamUserApi declares the same path.
     */
    @POST("user/subscriptions/get-status")
    suspend fun getSubscriptionStatus(@Body body: RequestGetStatusModel): Response<ResponseBaseModel<StatusDataModel>>

    /**
     * Each filter entry is appended as its own query parameter after page, and an empty map adds
     * none. If the map holds a key such as page, that key is sent a second time rather than
     * replacing the fixed one.
     */
    @GET("cards/movies/list")
    suspend fun getHomeContentList(
        @Query("moduleId") moduleId: Int,
        @Query("categoryId") categoryId: Int,
        @Query("page") page: Int,
        @QueryMap filter: Map<String, String>,
        @Query("itemsPerPage") itemsPerPage: Int = 10
    ): Response<ResponseBaseModel<List<ContentDataModel>>>

    @GET("cards/banner/stories/get-collections")
    suspend fun getStoryCollections(@Query("storyId") storyId: Int): Response<ResponseBaseModel<List<StoriesCollectionsDataModel>>>

    @GET("cards/channels/home-list")
    suspend fun getChannelsHomeList(
        @Query("moduleId") moduleId: Int,
        @Query("categoryId") categoryId: Int,
        @Query("page") page: Int,
        @Query("itemsPerPage") itemsPerPage: Int
    ): Response<ResponseBaseModel<ChannelHomeListDataModel>>
}

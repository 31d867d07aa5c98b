/*
 * Declares two Retrofit GETs: one for the channel categories of a module, and one for a page of
 * channels within a module and category.
 */
package app.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import uz.i_tv.core.model.ChannelsCategoryDataModel
import uz.i_tv.core.model.ChannelsListDataModel
import uz.i_tv.core.model.ResponseBaseModel

interface ChannelsApi {
    /**
     * Only categoryId and page are required. moduleId and itemsPerPage fall back to 1 and 10 when
     * they are omitted.
     */
    @GET("cards/channels/list")
    suspend fun getChannelsList(
        @Query("moduleId") moduleId: Int = 1,
        @Query("categoryId") categoryId: Int,
        @Query("itemsPerPage") itemsPerPage: Int = 10,
        @Query("page") page: Int
    ): Response<ResponseBaseModel<List<ChannelsListDataModel>>>

    /**
     * This call shares the default moduleId of 1 with getChannelsList, so both calls target the
     * same module unless a caller overrides one of them.
     */
    @GET("categories/iptv/get-categories")
    suspend fun getChannelsCategory(
        @Query("moduleId") moduleId: Int = 1
    ): Response<ResponseBaseModel<List<ChannelsCategoryDataModel>>>
}

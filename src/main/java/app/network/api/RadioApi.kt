/*
 * Declares Retrofit endpoints for radio: one station by ID and a paged station list.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.*
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.RadioListDataModel
import uz.i_tv.core_tv.model.RadioShowDataModel

interface RadioApi {
    @GET("cards/radios/show")
    suspend fun getRadioData(@Query("radioId") radioId: Int): Response<ResponseBaseModel<RadioShowDataModel>>

    /**
     * Every parameter has a default, so a Kotlin caller can call getRadioList() with no arguments
     * to get page 1 of module 24, category 1, at 18 items per page.
     */
    @GET("cards/radios/list")
    suspend fun getRadioList(
        @Query("moduleId") moduleId: Int = 24, @Query("categoryId") categoryId: Int = 1,
        @Query("itemsPerPage") itemsPerPage: Int = 18, @Query("page") page: Int = 1,
    ): Response<ResponseBaseModel<List<RadioListDataModel>>>
}

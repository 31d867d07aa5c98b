/*
 * Declares Retrofit GETs for a paged radio list and for one radio's details.
 */
package app.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import uz.i_tv.core.model.RadioListDataModel
import uz.i_tv.core.model.RadioShowDataModel
import uz.i_tv.core.model.ResponseBaseModel

interface RadioApi {
    /**
     * Every argument has a default, so a bare call requests page 1 of module 24, category 1, with
     * 18 items.
     */
    @GET("cards/radios/list")
    suspend fun getRadioList(
        @Query("moduleId") moduleId: Int = 24,
        @Query("categoryId") categoryId: Int = 1,
        @Query("itemsPerPage") itemsPerPage: Int = 18,
        @Query("page") page: Int = 1,
    ): Response<ResponseBaseModel<List<RadioListDataModel>>>

    @GET("cards/radios/show")
    suspend fun getRadioShow(@Query("radioId") radioId: Int): Response<ResponseBaseModel<RadioShowDataModel>>
}

/*
 * Lists the user's coupons a page at a time and activates one by code; activation reuses the
 * RequestCodeModel body from the device package.
 */
package app.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.authDevice.RequestCodeModel
import uz.i_tv.core.model.coupons.CouponsListDataModel

interface CouponsApi {
    /**
     * limit goes out as itemsPerPage and page as page.
     */
    @GET("user/coupons/get-list")
    suspend fun getCoupons(
        @Query("itemsPerPage") limit: Int,
        @Query("page") page: Int
    ): Response<ResponseBaseModel<List<CouponsListDataModel>>>

    @POST("user/coupons/activate")
    suspend fun activateCoupon(@Body body: RequestCodeModel): Response<ResponseBaseModel<Any>>
}

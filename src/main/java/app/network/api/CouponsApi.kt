/*
 * Declares Retrofit endpoints for coupons: a paged list of the user's coupons, and activation with
 * a code sent in a RequestCodeModel body.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.*
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.authDevice.RequestCodeModel
import uz.i_tv.core_tv.model.coupons.CouponsListDataModel

interface CouponsApi {
    @GET("user/coupons/get-list")
    suspend fun getCoupons(@Query("itemsPerPage") itemsPerPage: Int, @Query("page") page: Int): Response<ResponseBaseModel<List<CouponsListDataModel>>>

    @POST("user/coupons/activate")
    suspend fun activateCoupon(@Body body: RequestCodeModel): Response<ResponseBaseModel<Any>>
}

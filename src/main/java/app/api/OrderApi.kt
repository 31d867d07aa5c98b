/*
 * Pages through the user's orders and places a film order; getOrders sends pageSize as
 * itemsPerPage and pageNumber as page.
 */
package app.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.ordersTable.OrderFilmRequestBody
import uz.i_tv.core.model.ordersTable.OrdersTableListDataModel

interface OrderApi {
    @GET("user/orders/get-list")
    suspend fun getOrders(
        @Query("itemsPerPage") pageSize: Int,
        @Query("page") pageNumber: Int
    ): Response<ResponseBaseModel<List<OrdersTableListDataModel>>>

    /**
     * makeOrder answers with ResponseBaseModel<Any>, carrying no typed result.
     */
    @POST("user/orders/make-order")
    suspend fun makeOrder(@Body body: OrderFilmRequestBody): Response<ResponseBaseModel<Any>>
}

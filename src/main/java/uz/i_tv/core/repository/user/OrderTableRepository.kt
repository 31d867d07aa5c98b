/*
 * Places a film order by sending the request body to the order API through the inherited handleX
 * wrapper.
 */
package uz.i_tv.core.repository.user

import app.api.OrderApi
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.ordersTable.OrderFilmRequestBody

class OrderTableRepository(
    private val orderApi: OrderApi
) : BaseRepo() {
    suspend fun makeOrder(orderFilmRequestBody: OrderFilmRequestBody) = handleX { orderApi.makeOrder(orderFilmRequestBody) }
}

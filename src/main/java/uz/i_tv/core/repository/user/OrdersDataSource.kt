/*
 * Loads orders page by page from OrderApi, with the base class's handle turning each response into
 * the Paging LoadResult.
 */
package uz.i_tv.core.repository.user

import app.api.OrderApi
import uz.i_tv.core.core.paging.BasePagingDataSource
import uz.i_tv.core.model.ordersTable.OrdersTableListDataModel

class OrdersDataSource(
  private val api: OrderApi,
) : BasePagingDataSource<OrdersTableListDataModel>() {

  fun newSource(): OrdersDataSource = OrdersDataSource(api)

  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OrdersTableListDataModel> {
    return handle {
      val loadSize = params.loadSize
      // A null key marks the first load, so pages count from 1.
      val pageNumber = params.key ?: 1

      val response = api.getOrders(pageSize = loadSize, pageNumber = pageNumber)

     return@handle response
    }
  }
}

/*
 * Holds a paged stream of OrdersTableListDataModel items loaded from OrdersDataSource, with 20
 * items per page and 20 in the first load.
 */
package uz.i_tv.player.ui.profile.order_film

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.ordersTable.OrdersTableListDataModel
import uz.i_tv.core.repository.user.OrdersDataSource

class OrderFilmVM(private var dataSource: OrdersDataSource) : BaseViewModel() {
    /**
     * Each refresh asks dataSource.newSource() for a fresh PagingSource. cachedIn keeps the loaded
     * pages in viewModelScope for later collectors, and stateIn starts only on the first
     * collection, exposing PagingData.empty() until then.
     */
    val ordersFlow = Pager(
        config = PagingConfig(
            pageSize = 20,
            initialLoadSize = 20
        ),
        pagingSourceFactory = { dataSource.newSource() }
    ).flow.cachedIn(viewModelScope).stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        PagingData.empty()
    )
}

/*
 * Exposes the payment history as a paged StateFlow. A Pager loads pages of 50 from a fresh copy of
 * the data source whenever the paging source is recreated. `cachedIn` keeps loaded pages for every
 * collector within `viewModelScope`.
 */
package uz.i_tv.player.ui.profile.payment_history

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.payments.PaymentHistoryDataModel
import uz.i_tv.core.repository.payment.PaymentHistoryDataSource

class PaymentHistoryVM(
    private val dataSource: PaymentHistoryDataSource
): BaseViewModel() {

    val pagingData: StateFlow<PagingData<PaymentHistoryDataModel>> = Pager(
        config = PagingConfig(pageSize = 50, initialLoadSize = 50),
        pagingSourceFactory = { dataSource.copy() },
    ).flow
        .cachedIn(viewModelScope)
        .stateIn(
            viewModelScope, SharingStarted.Lazily, PagingData.empty()
        )
}

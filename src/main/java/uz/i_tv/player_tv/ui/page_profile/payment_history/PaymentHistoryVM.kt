package uz.i_tv.player_tv.ui.page_profile.payment_history

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import uz.i_tv.core_tv.core.BaseViewModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import uz.i_tv.core_tv.model.payments.PaymentHistoryDataModel
import uz.i_tv.core_tv.repository.payment.PaymentHistoryDataSource

class PaymentHistoryVM(private val dataSource: PaymentHistoryDataSource) : BaseViewModel() {

    /**
     * Loads 50 rows per page, including the first load. cachedIn keeps loaded pages across
     * collectors. Eagerly starts paging when the view model is created. With replay = 1, a late
     * collector also receives the latest PagingData emitted before it subscribes.
     */
    val pagingData: SharedFlow<PagingData<PaymentHistoryDataModel>> = Pager(
        config = PagingConfig(pageSize = 50, initialLoadSize = 50),
        pagingSourceFactory = { dataSource.newInstance() }
    ).flow
        .cachedIn(viewModelScope)
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

}

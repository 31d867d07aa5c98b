package uz.i_tv.player_tv.ui.page_profile.faq

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import uz.i_tv.core_tv.core.BaseViewModel as BaseVM
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import uz.i_tv.core_tv.model.supports.FAQDataModel
import uz.i_tv.core_tv.repository.supports.SupportDataSource
import uz.i_tv.core_tv.repository.supports.SupportsRepository

class SupportVM(
    private val repository: SupportsRepository,
    private val dataSource: SupportDataSource
) : BaseVM() {

    /**
     * Paging needs a new PagingSource after each invalidation, so copy() is called for every
     * generation. cachedIn keeps loaded pages in viewModelScope. Lazily starts on the first
     * collector, never stops, and replays the latest PagingData to new collectors.
     */
    val supportsDataFlow: SharedFlow<PagingData<FAQDataModel>> =
        Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = { dataSource.copy() }
        ).flow
            .cachedIn(viewModelScope)
            .shareIn(
                viewModelScope,
                SharingStarted.Lazily,
                1
            )
}

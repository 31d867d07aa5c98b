package uz.i_tv.player_tv.ui.content.reviews

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import uz.i_tv.core_tv.core.BaseViewModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import uz.i_tv.core_tv.model.pieces.ReviewDataModel
import uz.i_tv.core_tv.repository.ReviewDataSource

class ReviewVM(
    private val dataSource: ReviewDataSource
) : BaseViewModel() {
    /**
     * Read each time the pager builds a new source, so a change takes effect only with the next
     * source.
     */
    var page: Int = -1
    /**
     * Starts loading when the screen first collects, after it has set page; with replay 1 a
     * collector also receives the latest PagingData emitted before it subscribes.
     */
    val reviewsFlow: SharedFlow<PagingData<ReviewDataModel>> = Pager(
        PagingConfig(pageSize = 50, initialLoadSize = 50),
        pagingSourceFactory = { dataSource.withContentId(page) }
    ).flow.cachedIn(viewModelScope).shareIn(viewModelScope, SharingStarted.Lazily, 1)
}

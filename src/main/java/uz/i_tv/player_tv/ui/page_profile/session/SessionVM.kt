/*
 * Holds the paged list of the user's active sessions and starts requests to remove a session. Both
 * flows are shared in viewModelScope, so they keep running until the ViewModel is cleared, not
 * until the screen stops collecting.
 */
package uz.i_tv.player_tv.ui.page_profile.session

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import uz.i_tv.core_tv.model.Result2 as ResultWrapper
import uz.i_tv.core_tv.model.user.SessionDataModel
import uz.i_tv.core_tv.repository.ActiveSessionsRepository
import uz.i_tv.core_tv.repository.user.SessionsDataSource
import uz.i_tv.core_tv.core.BaseViewModel

class SessionVM(
    private val sessionsRepo: ActiveSessionsRepository,
    private val dataSource: SessionsDataSource
) : BaseViewModel() {

    /**
     * Paging needs a new source for every load or refresh, hence copy(); cachedIn keeps loaded
     * pages, Eagerly starts loading before the UI collects, and replay 1 hands a late collector
     * the current PagingData.
     */
    val sessionsFlow: SharedFlow<PagingData<SessionDataModel>> = Pager(
        PagingConfig(pageSize = 10), pagingSourceFactory = { dataSource.copy() }
    ).flow.cachedIn(viewModelScope).shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Eager with a replay of one: the request starts at once, and the latest result emitted
     * before collection begins is replayed to the collector.
     */
    suspend fun removeSession(sessionId: String): SharedFlow<ResultWrapper<*>> {
        // Each call makes its own shared flow, so the request is not restarted when the caller
        // collects it again.
        return sessionsRepo.removeSessions(sessionId).shareIn(
            viewModelScope,
            SharingStarted.Eagerly,
            1
        )
    }
}

/*
 * Exposes the paged list of sessions and turns the repository's remove and activate calls into
 * shared flows.
 */
package uz.i_tv.player.ui.profile.sessions

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.authDevice.RequestCodeModel
import uz.i_tv.core.model.user.SessionDataModel
import uz.i_tv.core.model.user.SessionsDataSource
import uz.i_tv.core.repository.ActiveSessionsRepository

class SessionsVM(private val sessionsRepo: ActiveSessionsRepository, private val dataSource: SessionsDataSource) : BaseViewModel() {

    /**
     * Loads pages of 10 from a new source made by dataSource.create() on each refresh. cachedIn
     * keeps loaded pages in viewModelScope. stateIn starts on the first collector and begins with
     * empty PagingData.
     */
    val sessionsFlow = Pager(
        config = PagingConfig(10),
        initialKey = null,
        pagingSourceFactory = { dataSource.create() }
    ).flow.cachedIn(viewModelScope)
        .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    /**
     * With Lazily and replay 0, the repository flow starts at the first collector and replays
     * nothing. A later collector sees only values emitted after it subscribes. activateCode is
     * shared the same way.
     */
    suspend fun removeSession(sessionId: String): SharedFlow<Result<out Any>> {
        return sessionsRepo.removeSessions(sessionId).shareIn(viewModelScope, SharingStarted.Lazily, 0)
    }

    suspend fun activateCode(code: RequestCodeModel): SharedFlow<Result<out Any>> {
        return sessionsRepo.activateCode(code).shareIn(viewModelScope, SharingStarted.Lazily, 0)
    }
}

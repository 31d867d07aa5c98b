/*
 * Holds the search text and exposes paged search results as StateFlows. Each pager's factory reads
 * query (and page, for the module search) when a new source is created. Callers therefore set
 * these fields first and then invalidate the current source, for example through the adapter's
 * refresh.
 */
package uz.i_tv.player.ui.nav_search

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.repository.search.SearchAllDataSource
import uz.i_tv.core.repository.search.SearchByModuleDataSource
import uz.i_tv.core.repository.search.SearchRepository

class SearchVM(
    private val repo: SearchRepository,
    private val searchByModule: SearchByModuleDataSource,
    private val searchAllModule: SearchAllDataSource
) : BaseViewModel() {
    /**
     * Loads pages of ten, and cachedIn keeps loaded pages in viewModelScope when collectors
     * change.
     */
    private val searchByModuleSource = Pager(PagingConfig(pageSize = 10)) {
        searchByModule.withQuery(query, page)
    }.flow.cachedIn(viewModelScope)

    private val searchAllSource = Pager(PagingConfig(pageSize = 10)) {
        searchAllModule.withQuery(query)
    }.flow.cachedIn(viewModelScope)

    var query = ""
    var page: Int? = null
    /**
     * Lazily starts upstream collection at the first subscriber and begins with empty paging data
     * until the first page arrives.
     */
    val allResultsFlow = searchAllSource.stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())
    private val moduleResults = searchByModuleSource.stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())
}

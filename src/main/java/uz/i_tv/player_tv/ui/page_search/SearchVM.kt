/*
 * Holds the search screen's state: a paged result stream built from the module data source using
 * the mutable query and page, and a one-off category search through the repository.
 */
package uz.i_tv.player_tv.ui.page_search

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import uz.i_tv.core_tv.core.BaseViewModel as BaseVM

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

import uz.i_tv.core_tv.model.Result2 as ResultModel
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.core_tv.model.search.CategoryDto
import uz.i_tv.core_tv.repository.search.SearchByModuleDataSource
import uz.i_tv.core_tv.repository.search.SearchRepo

class SearchVM(
    private val repo: SearchRepo,
    private val searchByModule: SearchByModuleDataSource
) : BaseVM() {

    var page: Int? = null

    /**
     * Built on first access. The pager calls its factory each time it needs a new paging source,
     * so query and page are read at that moment, not here. A replay of 1 gives late collectors the
     * latest page data.
     */
    val searchResults: SharedFlow<PagingData<ContentDataModel>> by lazy {
        Pager(
            PagingConfig(10)
        ) { searchByModule.withQuery(query, page) }.flow.cachedIn(viewModelScope).shareIn(
            viewModelScope, SharingStarted.Eagerly, 1
        ) }

    var query = ""

 suspend fun searchAll(query: String): SharedFlow<ResultModel<List<CategoryDto>>> {
        val result=repo.searchAll(query)
        // Starts the search when the first collector arrives, with no replay, so that collector
        // receives every result.
        return result.shareIn(viewModelScope, SharingStarted.Lazily)
    }
}

/*
 * Supplies three independent paged lists for the library screen: liked, purchased and viewed
 * content. Each list is built the same way: a Pager whose factory creates a new data-source
 * instance, cached in viewModelScope and shared lazily with a replay of one. A getter hands each
 * shared flow to the UI.
 */
package uz.i_tv.player_tv.ui.page_library

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import uz.i_tv.core_tv.core.BaseViewModel as BaseVM
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.core_tv.repository.library.LikedMoviesDataSource
import uz.i_tv.core_tv.repository.library.PurchasedMoviesDataSource
import uz.i_tv.core_tv.repository.library.ViewedMoviesDataSource

class LibraryVM(
    private val likedMoviesDataSource: LikedMoviesDataSource,
    private val viewedMoviesDataSource: ViewedMoviesDataSource,
    private val purchasedMoviesDataSource: PurchasedMoviesDataSource
) : BaseVM() {


    /**
     * PagingConfig(10) sets only the page size, so the first load uses the default initial size of
     * 3 × 10 = 30 items, and later loads fetch 10 each.
     */
    private val likedMovies: SharedFlow<PagingData<ContentDataModel>> =
        Pager(
            config = PagingConfig(10),
            pagingSourceFactory = {
                likedMoviesDataSource.newInstance()
            }
        )
            .flow
            .cachedIn(viewModelScope)
            .shareIn(viewModelScope, SharingStarted.Lazily, 1)

    private val purchasedMovies: SharedFlow<PagingData<ContentDataModel>> =
        Pager(
            config = PagingConfig(10),
            pagingSourceFactory = {
                purchasedMoviesDataSource.newInstance()
            }
        )
            .flow
            .cachedIn(viewModelScope)
            .shareIn(viewModelScope, SharingStarted.Lazily, 1)


    private val viewedMovies: SharedFlow<PagingData<ContentDataModel>> =
        Pager(
            config = PagingConfig(10),
            pagingSourceFactory = {
                viewedMoviesDataSource.newInstance()
            }
        )
            .flow
            .cachedIn(viewModelScope)
            .shareIn(viewModelScope, SharingStarted.Lazily, 1)



    /**
     * Each getter returns the same flow instance on every call, so collecting again reuses the
     * cached pages instead of starting a new Pager.
     */
    fun getLikedMovies(): SharedFlow<PagingData<ContentDataModel>> = likedMovies

    fun getPurchasedMovies(): SharedFlow<PagingData<ContentDataModel>> = purchasedMovies

    fun getViewedMovies(): SharedFlow<PagingData<ContentDataModel>> = viewedMovies
}

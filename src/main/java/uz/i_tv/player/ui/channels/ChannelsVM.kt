/*
 * Loads the channel categories once on creation and publishes them as LiveData, with loading and
 * error state going through fields inherited from BaseViewModel. It also exposes a paged channel
 * list built from the data source and cached in the view model scope.
 */
package uz.i_tv.player.ui.channels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.ChannelsCategoryDataModel
import uz.i_tv.core.model.ChannelsListDataModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.StatusDataModel
import uz.i_tv.core.repository.ChannelsDataSource
import uz.i_tv.core.repository.ChannelsRepository
import uz.i_tv.core.utils.SingleLiveEvent

class ChannelsVM(
    private val channelsRepository: ChannelsRepository,
    private val dataSource: ChannelsDataSource
) : BaseViewModel() {

    /**
     * Read each time the pager creates a paging source, so a change takes effect only when the
     * next source is created.
     */
    var page = -1
    var isLoading: Boolean = false

    private val mutableCategories = MutableLiveData<List<ChannelsCategoryDataModel>>()
    val categories: LiveData<List<ChannelsCategoryDataModel>>
        get() = mutableCategories
    private val errorEvents = SingleLiveEvent<StatusDataModel>()

    init {
        loadChannelsCategory()
    }

    /**
     * Loading raises the loading flag; Error and Success lower it. Error publishes the error, and
     * Success replaces the category list.
     */
    fun loadChannelsCategory() = viewModelScope.launch {
        channelsRepository.getChannelsCategory().collect { result ->
            when (result) {
                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = result.error
                }

                is Result.Loading -> {
                    mutableLoading.value = true
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    mutableCategories.value = result.data
                }
            }
        }
    }

    /**
     * Pages hold 20 items, and the first load is also 20. cachedIn shares loaded pages across
     * collectors, and Lazily starts collecting at the first subscriber, which sees empty data
     * until a page arrives.
     */
    val channelsFlow: StateFlow<PagingData<ChannelsListDataModel>> = Pager(
        PagingConfig(
            pageSize = 20, initialLoadSize = 20
        ), pagingSourceFactory = { dataSource.withPage(page) }).flow
        .cachedIn(viewModelScope)
        .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())
}

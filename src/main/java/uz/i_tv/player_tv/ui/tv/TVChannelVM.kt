/*
 * Holds the TV screen's state: channel categories, a paged channel list, channel details and the
 * programme guide, each loaded from the repositories and exposed as LiveData or flows. Each load
 * method launches a coroutine in viewModelScope that collects a Result2 stream. It sets the
 * inherited loading flag to true on Empty and to false on Success or Error, then publishes the
 * data or the error. Page, selected channel and selected category are plain fields that the screen
 * sets and reads, and the page is read whenever the pager builds a new paging source.
 */
package uz.i_tv.player_tv.ui.tv

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import uz.i_tv.core_tv.core.BaseViewModel as BaseVM
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import app.settings.SingleLiveEvent
import uz.i_tv.core_tv.model.ChannelCategory
import uz.i_tv.core_tv.model.ChannelDataModel
import uz.i_tv.core_tv.model.ChannelsListDataModel
import uz.i_tv.core_tv.model.RequestGetStatus
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.StatusDataModel
import uz.i_tv.core_tv.model.content.EpgGuideDataModel
import uz.i_tv.core_tv.repository.ChannelsRepository
import uz.i_tv.core_tv.repository.channels.ChannelDataSource
import uz.i_tv.core_tv.repository.player.TVPlayerRepository

class TVChannelVM(
    private val channelsRepository: ChannelsRepository,
    private val playerRepository: TVPlayerRepository,
    private val dataSource: ChannelDataSource
) : BaseVM() {

    private val categories = MutableLiveData<List<ChannelCategory>>()

    private var page = 1
    /**
     * Both start at -1 and change only through their setters; nothing else in this view model
     * reads them.
     */
    private var selectedChannelId = -1
    private var selectedCategoryId = -1

    /**
     * Eagerly with replay 0 starts collecting at once and keeps nothing, so a status emitted
     * before the caller subscribes is lost; each call builds a new shared flow.
     */
    suspend fun loadGetStatus(requestGetStatus: RequestGetStatus): SharedFlow<Result2<StatusDataModel>> {
        return channelsRepository.getStatus(requestGetStatus)
            .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 0)
    }

    fun getCategories(): LiveData<List<ChannelCategory>> {
        return categories
    }

    /**
     * Each call launches a separate collector and returns its Job.
     */
    fun loadChannelsCategory() = viewModelScope.launch {
        channelsRepository.getChannelsCategory().collect {
            when (it) {
                is Result2.Empty -> loading.value = true
                is Result2.Success -> {
                    loading.value = false
                    // Setting value directly is allowed because viewModelScope runs on the main
                    // dispatcher, and LiveData.setValue must be called from the main thread.
                    categories.value = it.data
                }

                is Result2.Error -> {
                    loading.value = false
                    errorData.value = it.error
                }
            }
        }
    }

    /**
     * Only takes effect the next time the pager creates a paging source, because the factory reads
     * getPage() at that moment.
     */
    fun setPage(page: Int) {
        this.page = page
    }

    fun setSelectedChannelId(channelId: Int) {
        this.selectedChannelId = channelId
    }

    fun setSelectedCategoryId(categoryId: Int) {
        this.selectedCategoryId = categoryId
    }

    fun getPage(): Int {
        return page
    }

    // Paged channel list, cached in the view model scope and shared to all collectors; the list is
    // made as the view model starts, so it is replayed to the page that collects it later
    private val channelsFlow = Pager(
        config = PagingConfig(pageSize = 500),
        initialKey = null,
        pagingSourceFactory = { dataSource.withPage(getPage()) }
    ).flow.cachedIn(viewModelScope).shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    fun getChannelsFlow(): SharedFlow<PagingData<ChannelsListDataModel>> {
        return channelsFlow
    }

    private val channelsLiveData = MutableLiveData<List<ChannelDataModel>>()

    private val channelDetailsLiveData = MutableLiveData<ChannelDataModel>()
    /**
     * A Success replaces the previous value, so observers see only the details delivered last.
     */
    fun getChannelDetails(channelId: Int) = viewModelScope.launch {
        playerRepository.getChannelDetails(channelId).collect {
            when (it) {
                is Result2.Empty -> loading.value = true
                is Result2.Success -> {
                    loading.value = false
                    channelDetailsLiveData.value = it.data
                }

                is Result2.Error -> {
                    loading.value = false
                    errorData.value = it.error
                }
            }
        }
    }

    fun getChannelDetailsLiveData(): LiveData<ChannelDataModel> {
        return channelDetailsLiveData
    }

    private val statusEvent = SingleLiveEvent<StatusDataModel>()

    private val guideLiveData = SingleLiveEvent<EpgGuideDataModel>()
    /**
     * Returns the Job so the caller can cancel a pending guide load; channelId and startAt go
     * unchanged to the repository.
     */
    fun getGuide(channelId: Int, startAt: Int): Job {
        return viewModelScope.launch {
            val res = playerRepository.getGuide(channelId, startAt)
            res.collect { m ->
                when (m) {
                    is Result2.Empty -> loading.value = true
                    is Result2.Success -> {
                        loading.value = false
                        guideLiveData.value = m.data
                    }

                    is Result2.Error -> {
                        loading.value = false
                        errorData.value = m.error
                    }
                }
            }
        }
    }

    fun getGuideLiveData(): LiveData<EpgGuideDataModel> {
        return guideLiveData
    }

    fun getSelectedChannelId(): Int {
        return selectedChannelId
    }

    fun getSelectedCategoryId(): Int {
        return selectedCategoryId
    }

}

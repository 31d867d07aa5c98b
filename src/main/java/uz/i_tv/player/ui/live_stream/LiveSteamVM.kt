/*
 * Backs a live-stream screen with a paged list of streams, one stream's detail, buying a stream,
 * and user and status lookups. The list comes from a Pager whose flow is cached and held as a
 * StateFlow in viewModelScope. Detail and purchase calls launch a coroutine that collects the
 * repository flow into a private FlowCollector. That collector maps each Result onto the inherited
 * loading and error holders and the matching LiveData. User and status lookups instead give the
 * caller a SharedFlow to collect.
 */
package uz.i_tv.player.ui.live_stream

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.RequestGetStatusModel
import uz.i_tv.core.model.RequestStreamIdModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.StatusDataModel
import uz.i_tv.core.model.liveStream.LiveStreamDetailDataModel
import uz.i_tv.core.model.liveStream.LiveStreamListDataModel
import uz.i_tv.core.model.user.UserDataModel
import uz.i_tv.core.repository.liveStream.LiveStreamRepository
import uz.i_tv.core.repository.liveStream.LiveStreamsDataSource
import uz.i_tv.core.utils.SingleLiveEvent

class LiveSteamVM(
    liveStreamRepo: LiveStreamRepository,
    private val dataSource: LiveStreamsDataSource
) : BaseViewModel() {

    private val repository = liveStreamRepo

    /**
     * Only LiveStreamDetailCollector writes this, and only on success; callers see it read-only
     * through getLiveStreamDetailLiveData.
     */
    private val liveStreamDetail: MutableLiveData<LiveStreamDetailDataModel> = MutableLiveData()
    private val buyLiveStream: MutableLiveData<ResponseBaseModel<Any>> =
        MutableLiveData()

    private val errorEvent = SingleLiveEvent<UserDataModel>()
    // paging
    private val liveStreams: StateFlow<PagingData<LiveStreamListDataModel>> =
        Pager(
            PagingConfig(pageSize = 20, initialLoadSize = 20),
            pagingSourceFactory = { dataSource.newInstance() }
        ).flow
            .cachedIn(viewModelScope)
            .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    fun getBuyLiveStreamLiveData(): LiveData<ResponseBaseModel<Any>> = buyLiveStream

    fun getLiveStreamDetailLiveData(): LiveData<LiveStreamDetailDataModel> = liveStreamDetail
    /**
     * Pages hold 20 items, the first load included. The factory builds a new paging source on each
     * invalidation. With SharingStarted.Lazily, paging starts at the first collector, and
     * collectors see PagingData.empty() until then.
     */
    fun getLiveStreamsFlow(): StateFlow<PagingData<LiveStreamListDataModel>> = liveStreams

    /**
     * Each call builds a new SharedFlow. With SharingStarted.Lazily and replay 0, the request
     * starts at the first subscriber, and later subscribers miss anything already emitted.
     */
    suspend fun loadGetMe(): SharedFlow<Result<UserDataModel>> =
        repository.getMe().shareIn(viewModelScope, SharingStarted.Lazily, replay = 0)

    suspend fun loadGetStatus(model: RequestGetStatusModel): SharedFlow<Result<StatusDataModel>> =
        repository.getStatus(model = model).shareIn(viewModelScope, SharingStarted.Lazily, replay = 0)

    /**
     * The Job only allows cancelling the request. Results arrive through buyLiveStream and the
     * inherited loading and error holders.
     */
    fun loadBuyLiveStream(streamId: RequestStreamIdModel): Job =
        viewModelScope.launch {
            repository.getBuyLiveStream(model = streamId)
                .collect(BuyLiveStreamCollector(this@LiveSteamVM))
        }

    fun loadLiveStreamDetail(streamId: Int): Job =
        viewModelScope.launch {
            repository.getLiveStreamDetail(streamId = streamId)
                .collect(LiveStreamDetailCollector(this@LiveSteamVM))
        }

    // Flow collectors
    private class BuyLiveStreamCollector(private val vm: LiveSteamVM) :
        FlowCollector<Result<ResponseBaseModel<Any>>> {

        override suspend fun emit(value: Result<ResponseBaseModel<Any>>) {
            // Loading sets the flag, while success and error both clear it before publishing the
            // response or the error. The value setters run on viewModelScope's main dispatcher.
            when (value) {
                is Result.Loading -> vm.mutableLoading.value = true
                is Result.Success<ResponseBaseModel<Any>> -> {
                    vm.mutableLoading.value = false
                    vm.buyLiveStream.value = value.data
                }
                is Result.Error -> {
                    vm.mutableLoading.value = false
                    vm.mutableErrors.value = value.error
                }
            }
        }
    }

    // Flow collectors
    private class LiveStreamDetailCollector(private val vm: LiveSteamVM) :
        FlowCollector<Result<LiveStreamDetailDataModel>> {

        override suspend fun emit(value: Result<LiveStreamDetailDataModel>) {
            // Same mapping as the purchase collector, but success publishes the stream detail.
            when (value) {
                is Result.Loading -> vm.mutableLoading.value = true
                is Result.Success<LiveStreamDetailDataModel> -> {
                    vm.mutableLoading.value = false
                    vm.liveStreamDetail.value = value.data
                }
                is Result.Error -> {
                    vm.mutableLoading.value = false
                    vm.mutableErrors.value = value.error
                }
            }
        }
    }
}

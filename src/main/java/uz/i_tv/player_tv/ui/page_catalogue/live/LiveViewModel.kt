/*
 * Backs the live-TV catalogue screen with a paged, cached list of live channels, plus on-demand
 * loads of one stream's details, a purchase request, the user profile and a status check. The
 * detail and purchase loaders collect repository flows in viewModelScope. They map each Result2
 * onto the shared loading flag, the error holder, or a LiveData that the UI observes through
 * read-only getters. The profile and status calls instead return hot SharedFlows for the caller to
 * collect.
 */
package uz.i_tv.player_tv.ui.page_catalogue.live

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.settings.SingleLiveEvent
import uz.i_tv.core_tv.core.BaseViewModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import uz.i_tv.core_tv.model.RequestGetStatus
import uz.i_tv.core_tv.model.RequestStreamIdModel
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.StatusDataModel
import uz.i_tv.core_tv.model.liveStream.LiveStreamDetailDataModel
import uz.i_tv.core_tv.model.liveStream.LiveStreamListDataModel
import uz.i_tv.core_tv.model.user.UserDataModel
import uz.i_tv.core_tv.repository.liveStream.LiveStreamRepository
import uz.i_tv.core_tv.repository.liveStream.LiveStreamsDataSource

class LiveViewModel(
    private val liveStreamRepository: LiveStreamRepository,
    private val dataSource: LiveStreamsDataSource
) : BaseViewModel(){

    /**
     * Pages are cached in viewModelScope so they survive configuration changes. With replay = 1, a
     * new collector also gets the latest PagingData emitted before it subscribed.
     */
    val liveStreams: SharedFlow<PagingData<LiveStreamListDataModel>> = Pager(
        PagingConfig(pageSize = 10)
    ) {
        // Paging calls this factory for every new generation, such as after a refresh, and
        // requires a fresh PagingSource each time.
        dataSource.recreate()
    }
        .flow.cachedIn(viewModelScope).shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    private val streamDetail: MutableLiveData<LiveStreamDetailDataModel> = MutableLiveData()

    fun getStreamDetail(): LiveData<LiveStreamDetailDataModel> = streamDetail

    private val buyResult: MutableLiveData<ResponseBaseModel<Any>> = MutableLiveData()

    fun getBuyResult(): LiveData<ResponseBaseModel<Any>> = buyResult

    private val userDataChannel: SingleLiveEvent<UserDataModel> = SingleLiveEvent()

    /**
     * Eagerly starts collecting at once and replay = 0 keeps nothing, so results emitted before
     * the caller subscribes are lost; each call starts another sharing coroutine that runs until
     * viewModelScope is cancelled.
     */
    suspend fun loadGetMe(): SharedFlow<Result2<UserDataModel>> = liveStreamRepository.getMe().shareIn(viewModelScope, SharingStarted.Eagerly, replay = 0)

    suspend fun loadGetStatus(requestStatus: RequestGetStatus): SharedFlow<Result2<StatusDataModel>> = liveStreamRepository.getStatus(requestGetStatusModel = requestStatus).shareIn(viewModelScope, SharingStarted.Eagerly, replay = 0)

    /**
     * Returns the launched Job; setting LiveData values directly works here because viewModelScope
     * dispatches on the main thread.
     */
    fun loadLiveStreamDetail(streamId: Int) = viewModelScope.launch {
        liveStreamRepository.getLiveStreamDetail(streamId).collect { value ->
            when (value) {
                is Result2.Empty -> {
                    // Empty marks a request in flight, so the loading flag stays raised until
                    // Success or Error lowers it.
                    loadingState().value = true
                }

                is Result2.Success -> {
                    loadingState().value = false
                    streamDetail.value = value.data
                }

                is Result2.Error -> {
                    loadingState().value = false
                    errorData.value = value.error
                }
            }
        }
    }

    /**
     * Follows the same Empty/Success/Error mapping as loadLiveStreamDetail, but publishes the
     * whole response to buyResult.
     */
    fun loadBuyLiveStream(streamId: RequestStreamIdModel) = viewModelScope.launch {
        liveStreamRepository.getBuyLiveStream(streamId).collect { value ->
            when (value) {
                is Result2.Empty -> {
                    loadingState().value = true
                }

                is Result2.Success -> {
                    loadingState().value = false
                    buyResult.value = value.data
                }

                is Result2.Error -> {
                    loadingState().value = false
                    errorData.value = value.error
                }
            }
        }
    }
}

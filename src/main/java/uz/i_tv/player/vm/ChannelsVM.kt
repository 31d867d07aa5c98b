/*
 * Fetches channel categories, per-category channel lists and channel status from the channels
 * repository, and exposes the lists as read-only LiveData. Category and list loads each collect a
 * repository flow and drive the inherited loading flag and error event the same way: Loading sets
 * the flag, Success or Error clears it, and only a body with code 200 updates the data.
 * Channel-list requests keep their job, so a newer category request supersedes an older one.
 */
package uz.i_tv.player.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import java.net.HttpURLConnection
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import uz.i_tv.core.model.ChannelDataModel
import uz.i_tv.core.model.ChannelsCategoryDataModel
import uz.i_tv.core.model.ChannelsListDataModel
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.RequestGetStatusModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.StatusDataModel
import uz.i_tv.core.repository.ChannelsRepository
import uz.i_tv.core.utils.SingleLiveEvent

class ChannelsVM(
    private val channelsRepository: ChannelsRepository
) : BaseViewModel() {
    private val statusEvent = SingleLiveEvent<StatusDataModel>()

    /**
     * This is backed by a SingleLiveEvent rather than the plain MutableLiveData used for
     * categories.
     */
    val channelsList: LiveData<List<ChannelsListDataModel>> get() = channelsListEvent
    val categories: LiveData<List<ChannelsCategoryDataModel>> get() = categoriesMutable
    private val channelsListEvent = SingleLiveEvent<List<ChannelsListDataModel>>()
    private val channelsMutable = MutableLiveData<List<ChannelDataModel>>()
    private val categoriesMutable = MutableLiveData<List<ChannelsCategoryDataModel>>()

    /**
     * Holds the collection started by the latest loadAllChannelList call; it stays null until the
     * first call.
     */
    private var channelListJob: Job? = null

    /**
     * Each call launches its own collection and cancels the previous one, so only the list of the
     * most recently requested category is posted.
     */
    fun loadAllChannelList(categoryId: Int): Job {
        // Cancelling stops the older collection, so a slow reply for an earlier category cannot
        // overwrite the newer list.
        channelListJob?.cancel()
        return viewModelScope.launch {
        channelsRepository.getAllChannels(categoryId).collect { result ->
            when (result) {
                is Result.Loading -> {
                    loadingMutable.value = true
                }
                is Result.Success -> {
                    loadingMutable.value = false
                    // The body carries its own status code; anything but 200 is reported as an error
                    if (result.data.code == HttpURLConnection.HTTP_OK) {
                        channelsListEvent.value = result.data.data
                    } else {
                        // A null code makes the !! throw here instead of posting an error.
                        errorEvent.value = ErrorModel(result.data.code!!, result.data.message)
                    }
                }
                is Result.Error -> {
                    loadingMutable.value = false
                    errorEvent.value = result.error
                }
            }
        }
        }.also { channelListJob = it }
    }

    /**
     * Repeated calls do not cancel one another as channel-list loads do; the returned Job lets the
     * caller cancel.
     */
    fun loadChannelsCategory() = viewModelScope.launch {
        channelsRepository.getChannelsCategories().collect { result ->
            when (result) {
                is Result.Loading -> {
                    loadingMutable.value = true
                }
                is Result.Success -> {
                    loadingMutable.value = false
                    // The body carries its own status code; anything but 200 is reported as an error
                    if (result.data.code == HttpURLConnection.HTTP_OK) {
                        categoriesMutable.value = result.data.data
                    } else {
                        errorEvent.value = ErrorModel(result.data.code!!, result.data.message)
                    }
                }
                is Result.Error -> {
                    loadingMutable.value = false
                    errorEvent.value = result.error
                }
            }
        }
    }

    /**
     * Each call builds a new shared flow. With SharingStarted.Lazily, the repository request
     * starts only when the first collector subscribes, and the sharing stays active until
     * viewModelScope is cleared. Later collectors join the same upstream.
     */
    suspend fun loadGetStatus(model: RequestGetStatusModel): SharedFlow<Result<StatusDataModel>> {
        return channelsRepository.getStatus(model).shareIn(viewModelScope, SharingStarted.Lazily)
    }

}

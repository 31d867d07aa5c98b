/*
 * Gives the UI a live stream's details and its playback URL by collecting repository flows and
 * turning each Result2 state into LiveData updates. Both loaders write the loading and error
 * LiveData inherited from BaseViewModel, so whichever load settles first sets the shared loading
 * flag to false.
 */
package uz.i_tv.media_player_tv.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import uz.i_tv.core_tv.core.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.liveStream.LiveStreamDetailDataModel
import uz.i_tv.core_tv.repository.liveStream.LiveStreamRepository

class LiveStreamPlayerVM(
    private val repository: LiveStreamRepository
) : BaseViewModel() {

    private val detailData = MutableLiveData<LiveStreamDetailDataModel>()
    private val streamUrlData = MutableLiveData<String>()

    val detailLiveData: LiveData<LiveStreamDetailDataModel> get() = detailData
    val streamUrlLiveData: LiveData<String> get() = streamUrlData

    /**
     * This runs in viewModelScope, so collection stops when the ViewModel is cleared, and the
     * returned Job lets a caller cancel an earlier load. Setting value directly works because the
     * collect block runs on the main dispatcher that viewModelScope uses.
     */
    fun loadLiveStreamDetail(streamId: Int): Job = viewModelScope.launch {
        repository.getLiveStreamDetail(streamId).collect { result ->
            when (result) {
                is Result2.Empty -> loadingData().value = true
                is Result2.Success -> {
                    loadingData().value = false
                    detailData.value = result.data
                }
                is Result2.Error -> {
                    loadingData().value = false
                    errorData().value = result.error
                }
            }
        }
    }

    fun loadLiveStreamUrl(streamId: Int): Job = viewModelScope.launch {
        repository.getStreamUrl(streamId).collect { result ->
            when (result) {
                is Result2.Empty -> loadingData().value = true
                is Result2.Success -> {
                    loadingData().value = false
                    // Only the stream URL inside files is published, not the rest of the response.
                    streamUrlData.value = result.data.files.streamUrl
                }
                is Result2.Error -> {
                    loadingData().value = false
                    errorData().value = result.error
                }
            }
        }
    }
}

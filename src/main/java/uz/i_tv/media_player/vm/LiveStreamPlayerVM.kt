/*
 * Loads a live stream's playback URL through the repository and publishes it as LiveData. Loading
 * and error states are pushed into the fields inherited from the base view model.
 */
package uz.i_tv.media_player.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import uz.i_tv.core.core.BaseViewModel as BaseVM
import kotlinx.coroutines.launch
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.liveStream.LiveStreamUrlDataModel
import uz.i_tv.core.repository.LiveStreamRepository

class LiveStreamPlayerVM(
    private val repository: LiveStreamRepository
) : BaseVM() {
    private val streamUrl = MutableLiveData<String>()
    fun getStreamUrl(): LiveData<String> = streamUrl
    /**
     * Each call starts its own coroutine in the view model scope, so calls made in quick order can
     * finish out of order and overwrite the URL.
     */
    fun loadStreamUrl(streamId: Int) = viewModelScope.launch {
        repository.getStreamUrl(streamId).collect { value ->
            when (value) {
                is Result.Loading -> mutableLoading.value = true
                is Result.Success -> {
                    mutableLoading.value = false
                    // The repository turns every non-200 answer into an error, so a success carries the url.
                    val data = value.data as LiveStreamUrlDataModel
                    streamUrl.value = data.files.streamUrl
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    // The URL keeps its last value on error.
                    mutableErrors.value = value.error
                }
            }
        }
    }
}

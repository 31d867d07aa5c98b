package uz.i_tv.media_player.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseVM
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
     * Each call starts a new collection. Loading turns on for Loading and off for Success or
     * Error.
     */
    fun loadLiveStreamUrl(streamId: Int) = viewModelScope.launch {
        repository.getLiveStreamUrl(streamId).collect { value ->
            when (value) {
                is Result.Loading -> getLoadingState().value = true
                is Result.Success -> {
                    getLoadingState().value = false
                    value.data.let {
                        when {
                            // Only a 200 code with non-null data updates streamUrl. Every other
                            // response becomes an error event carrying its code and message.
                            it.code == 200 && it.data != null -> {
                                val data = it.data as LiveStreamUrlDataModel
                                streamUrl.value = data.files.streamUrl
                            }

                            else -> getErrorEvents().value =
                                ErrorModel(it.code!!, it.message)
                        }
                    }
                }

                is Result.Error -> {
                    getLoadingState().value = false
                    getErrorEvents().value = value.error
                }
            }
        }
    }
}

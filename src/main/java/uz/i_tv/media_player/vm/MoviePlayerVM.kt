package uz.i_tv.media_player.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseVM
import kotlinx.coroutines.launch
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.SetLastPositionDataModel
import uz.i_tv.core.model.player.VideoFileDataModel
import uz.i_tv.core.repository.player.MoviePlayerRepository

class MoviePlayerVM(
    private val repository: MoviePlayerRepository
) : BaseVM() {
    private val videoFile = MutableLiveData<VideoFileDataModel>()
    private val saveResult = MutableLiveData<ResponseBaseModel<Any>>()
    private var position: Long = 0L

    fun getVideoFile(): LiveData<VideoFileDataModel> = videoFile

    /**
     * Loading turns on for Loading and off for Success or Error. Errors go to error events
     * unchanged.
     */
    fun getMovieFile(movieId: Int, fileId: Int, videoFormat: String) = viewModelScope.launch {
        repository.getMovieFile(movieId, fileId, videoFormat).collect { value ->
            when (value) {
                is Result.Loading -> getLoadingState().value = true
                is Result.Success -> {
                    getLoadingState().value = false
                    value.data.let {
                        // A success with null data leaves videoFile as it was and raises no error
                        // event. The response code is not checked here.
                        it.data?.let { data -> videoFile.value = data as VideoFileDataModel? }
                    }
                }
                is Result.Error -> {
                    getLoadingState().value = false
                    getErrorEvents().value = value.error
                }
            }
        }
    }

    fun setLastPosition(lastPosition: SetLastPositionDataModel) = viewModelScope.launch {
        repository.setLastPosition(lastPosition).collect { value ->
            when (value) {
                is Result.Loading -> getLoadingState().value = true
                is Result.Success -> {
                    getLoadingState().value = false
                    value.data.let {
                        // Only code 200 publishes the whole response to saveResult. Other codes
                        // become error events built from that code and message.
                        when (it.code) {
                            200 -> saveResult.value = value.data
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

    /**
     * Only stores the value. Nothing here sends it to the repository.
     */
    fun setPosition(position: Long) {
        this.position = position
    }
}

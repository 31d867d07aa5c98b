/*
 * Holds the current video file and last playback position for a serial player, and turns
 * repository video-file requests into SharedFlows tied to this ViewModel. The file and position
 * are plain fields that callers set and read directly, so they last only as long as this ViewModel
 * instance. getVideoFile and getSwitchedVideoFile build a new SharedFlow on every call.
 * loadSetToViewHistory reports only loading and errors through the inherited mutableLoading and
 * mutableErrors, and keeps no success data.
 */
package uz.i_tv.player.player.vm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.player.VideoFileDataModel
import uz.i_tv.core.repository.player.SerialPlayerRepository

class SerialPlayerVM(
    private val repository: SerialPlayerRepository,
) : BaseViewModel() {
    private var currentVideoFile: VideoFileDataModel? = null
    private var lastPosition: Long = 0L

    fun setLastPosition(position: Long) {
        lastPosition = position
    }

    /**
     * Passing null clears the file, and getCurrentVideoFile then returns null.
     */
    fun setCurrentVideoFile(file: VideoFileDataModel?) {
        currentVideoFile = file
    }

    fun getCurrentVideoFile(): VideoFileDataModel? {
        return currentVideoFile
    }

    suspend fun getSwitchedVideoFile(
        id: Int,
        movieId: Int,
        hash: String,
        watchDuration: Int = 1,
        size: String
    ): SharedFlow<Result<VideoFileDataModel>> {
        // Starts the request when the first collector arrives and keeps it running until the ViewModel is cleared.
        // With the default replay of 0, a later collector misses anything emitted before it starts
        // collecting, such as Loading.
        return repository.getSwitchedVideoFile(id, movieId, hash, watchDuration, size)
            .shareIn(viewModelScope, SharingStarted.Lazily)
    }

    /**
     * Each call wraps a fresh repository flow, so calling it twice makes two requests and keeps
     * two shared upstreams alive in viewModelScope.
     */
    suspend fun getVideoFile(
        id: Int,
        movieId: Int,
        hash: String
    ): SharedFlow<Result<VideoFileDataModel>> {
        return repository.getVideoFile(id, movieId, hash)
            .shareIn(viewModelScope, SharingStarted.Lazily)
    }

    /**
     * On Success only the loading flag is cleared, so callers get back only the launched Job and
     * any error.
     */
    fun loadSetToViewHistory(fileId: Int, movieId: Int, seconds: Int) =
        viewModelScope.launch {
            repository.setToViewHistory(fileId, movieId, seconds).collect {
                when (it) {
                    is Result.Loading -> {
                        mutableLoading.value = true
                    }

                    is Result.Success -> {
                        mutableLoading.value = false
                    }

                    is Result.Error -> {
                        mutableLoading.value = false
                        mutableErrors.value = it.error
                    }
                }
            }
        }
}

/*
 * Fetches movie video files and records viewing progress through the player repository, mapping
 * each Result of the flows to loading, data or error LiveData. getMovieFile fills the observable
 * video file, while loadVideoFile gives callers the same repository flow without collecting it.
 */
package uz.i_tv.media_player.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import uz.i_tv.core.core.BaseViewModel as BaseVM
import kotlinx.coroutines.launch
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.player.VideoFileDataModel
import uz.i_tv.core.repository.player.MoviePlayerRepository

class MoviePlayerVM(
    private val repository: MoviePlayerRepository
) : BaseVM() {
    private val videoFile = MutableLiveData<VideoFileDataModel>()
    private val saveResult = MutableLiveData<ResponseBaseModel<Any?>>()
    private var position: Long = 0L

    fun getVideoFile(): LiveData<VideoFileDataModel> = videoFile

    /**
     * Returns the flow itself, so nothing reaches videoFile or the loading state through this
     * path.
     */
    suspend fun loadVideoFile(movieId: Int, fileId: Int, videoFormat: String) = repository.getVideoFile(movieId, fileId, videoFormat)

    /**
     * Collects in the view model scope, so the request stops when the view model is cleared.
     */
    fun getMovieFile(movieId: Int, fileId: Int, videoFormat: String) = viewModelScope.launch {
        repository.getVideoFile(movieId, fileId, videoFormat).collect { value ->
            when (value) {
                is Result.Loading -> mutableLoading.value = true
                is Result.Success -> {
                    mutableLoading.value = false
                    // The response code is not checked here.
                    videoFile.value = value.data
                }
                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = value.error
                }
            }
        }
    }

    /**
     * Sends the watched seconds for a file to the viewing history on the server.
     */
    fun saveLastPosition(fileId: Int, movieId: Int, seconds: Int) = viewModelScope.launch {
        repository.setToViewHistory(fileId, movieId, seconds).collect { value ->
            when (value) {
                is Result.Loading -> mutableLoading.value = true
                is Result.Success -> {
                    mutableLoading.value = false
                    value.data.let {
                        // A code of 200 stores the response, any other non-null code becomes an
                        // ErrorModel with the response message, and a null code is dropped with
                        // only the loading flag reset.
                        when (it.code) {
                            200 -> saveResult.value = value.data
                            else -> it.code?.let { code ->
                                mutableErrors.value = ErrorModel(code, it.message)
                            }
                        }
                    }
                }
                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = value.error
                }
            }
        }
    }

    /**
     * Keeps the latest position in memory only; nothing here sends it to the repository.
     */
    fun updateCurrentPosition(position: Long) {
        this.position = position
    }
}

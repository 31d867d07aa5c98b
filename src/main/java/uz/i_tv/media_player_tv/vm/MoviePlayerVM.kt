/*
 * Loads movie details, a playable video file and watch-history updates from the repository, each
 * in its own coroutine on viewModelScope. Every Result2 that a repository flow emits becomes
 * LiveData state. Empty turns the inherited loading flag on, Success turns it off and publishes
 * the data, and Error turns it off and forwards the error to the inherited errors stream. The
 * details and history responses go to SingleLiveEvent holders, while the file result is kept in a
 * plain MutableLiveData.
 */
package uz.i_tv.media_player_tv.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import uz.i_tv.core_tv.core.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.settings.SingleLiveEvent
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.details.MovieDetailsModel
import uz.i_tv.core_tv.model.details.TrailerDataModel
import uz.i_tv.core_tv.model.player.VideoFileDataModel
import uz.i_tv.core_tv.repository.player.MoviePlayerRepository

class MoviePlayerVM(private val repository: MoviePlayerRepository) : BaseViewModel() {
    private val fileData = MutableLiveData<VideoFileDataModel>()
    private val historyData = MutableLiveData<ResponseBaseModel<Any>>()
    private val detailsData = SingleLiveEvent<MovieDetailsModel>()
    private val trailersData = SingleLiveEvent<List<TrailerDataModel>>()
    private val historyResultData = SingleLiveEvent<ResponseBaseModel<Any>>()
    /**
     * Exposed as read-only LiveData so callers can observe the details but cannot set them.
     */
    val details: LiveData<MovieDetailsModel>
        get() = detailsData
    val file: LiveData<VideoFileDataModel>
        get() = fileData
    private var playbackPosition: Long = 0

    /**
     * Returns the launched Job so the caller can cancel it, and collection also stops when
     * viewModelScope is cleared.
     */
    fun getMovieDetails(movieId: Int) = viewModelScope.launch {
        repository.getMovieDetails(movieId).collect(object : FlowCollector<Result2<MovieDetailsModel>> {
            override suspend fun emit(value: Result2<MovieDetailsModel>) {
                // emit runs in the collector's context, viewModelScope's main dispatcher, so
                // setting .value directly is allowed here.
                when (value) {
                    is Result2.Empty -> {
                        // Empty counts as in progress: a flow emitting Empty then Success shows
                        // loading and then hides it.
                        loading.value = true
                    }
                    is Result2.Success -> {
                        loading.value = false
                        detailsData.value = value.data
                    }
                    is Result2.Error -> {
                        loading.value = false
                        errors.value = value.error
                    }
                }
            }
        })
    }

    fun getMovieFile(movieId: Int, fileId: Int, videoFormat: String) = viewModelScope.launch {
        repository.getVideoFile(movieId, fileId, videoFormat).collect(object : FlowCollector<Result2<VideoFileDataModel>> {
            override suspend fun emit(value: Result2<VideoFileDataModel>) {
                when (value) {
                    is Result2.Empty -> {
                        loading.value = true
                    }
                    is Result2.Success -> {
                        loading.value = false
                        // A new request replaces the stored file, and observers that attach later
                        // still receive the latest one.
                        fileData.value = value.data
                    }
                    is Result2.Error -> {
                        loading.value = false
                        errors.value = value.error
                    }
                }
            }
        })
    }

    /**
     * Takes fileId before movieId, the reverse of getMovieFile, and passes them to
     * setToViewHistory in that order.
     */
    fun loadSetToViewHistory(fileId: Int, movieId: Int, seconds: Int) = viewModelScope.launch {
        repository.setToViewHistory(fileId, movieId, seconds).collect(object : FlowCollector<Result2<ResponseBaseModel<Any>>> {
            override suspend fun emit(value: Result2<ResponseBaseModel<Any>>) {
                when (value) {
                    is Result2.Empty -> {
                        loading.value = true
                    }
                    is Result2.Success -> {
                        loading.value = false
                        historyResultData.value = value.data
                    }
                    is Result2.Error -> {
                        loading.value = false
                        // All three requests share one errors stream, so an observer cannot tell
                        // which request failed.
                        errors.value = value.error
                    }
                }
            }
        })
    }

    /**
     * The stored position is not passed to loadSetToViewHistory, which takes its own seconds
     * argument.
     */
    fun setPlaybackPosition(position: Long) {
        playbackPosition = position
    }
}

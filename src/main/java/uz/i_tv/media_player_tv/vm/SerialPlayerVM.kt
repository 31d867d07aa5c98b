/*
 * Holds the serial player's screen state and starts repository requests. Each public request
 * method launches a coroutine in viewModelScope and collects the repository's result flow with a
 * collector from this package. That collector then writes the loading, error and data fields back
 * into this view model. The loading and error fields come from the base class and are shared by
 * all four requests.
 */
package uz.i_tv.media_player_tv.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import uz.i_tv.core_tv.core.BaseViewModel as BaseVM
import app.settings.SingleLiveEvent
import kotlinx.coroutines.launch
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.details.MovieDetailsModel
import uz.i_tv.core_tv.model.player.VideoFileDataModel
import uz.i_tv.core_tv.repository.player.SerialPlayerRepository

class SerialPlayerVM(private val repository: SerialPlayerRepository) : BaseVM() {

    internal val movieDetailsData = SingleLiveEvent<MovieDetailsModel>()
    private val eventData = SingleLiveEvent<Any>()
    internal val videoFileData = SingleLiveEvent<VideoFileDataModel>()
    internal val viewHistoryData = SingleLiveEvent<ResponseBaseModel<Any>>()

    /**
     * These are read-only views for the UI, while the collectors write the mutable internal fields
     * directly.
     */
    val movieDetailsLiveData: LiveData<MovieDetailsModel> get() = movieDetailsData
    val videoFileLiveData: LiveData<VideoFileDataModel> get() = videoFileData
    var playbackPosition: Long = 0

    fun getMovieDetails(
        movieId: Int
    ) = viewModelScope.launch {
        repository.getMovieDetails(movieId).collect(MovieDetailsCollector(this@SerialPlayerVM))
    }

    fun getSerialFile(
        serialId: Int,
        fileId: Int,
        videoFormat: String
    ) = viewModelScope.launch {
        repository.getVideoFile(serialId, fileId, videoFormat)
            .collect(SerialFileCollector(this@SerialPlayerVM))
    }

    /**
     * Passes direction and shift (default 1) to the repository unchanged, and the result lands in
     * videoFileData, the same field getSerialFile fills.
     */
    fun getSwitchedSerialFile(
        serialId: Int,
        fileId: Int,
        direction: String,
        shift: Int = 1,
        videoFormat: String
    ) = viewModelScope.launch {
        repository.getSwitchedVideoFile(
            serialId, fileId, direction, shift, videoFormat
        ).collect(SwitchedSerialFileCollector(this@SerialPlayerVM))
    }

    fun loadSetToViewHistory(
        fileId: Int,
        movieId: Int,
        seconds: Int
    ) = viewModelScope.launch {
        repository.setToViewHistory(
            fileId, movieId, seconds
        ).collect(ViewHistoryCollector(this@SerialPlayerVM))
    }
}

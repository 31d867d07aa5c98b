/*
 * Holds the player state for a serial by running repository flows that load a video file, page
 * through the episode list, step to a neighbouring file and save the watch position. Each flow
 * emits Result states: Loading sets the shared loadingData flag, Success clears it and publishes
 * the payload, and Error clears it and forwards the error to errorData. loadSerialFile and
 * switchSerialFile both write fileData, so one observer sees files from both paths. The playback
 * position is only held in memory here and is not sent anywhere.
 */
package uz.i_tv.media_player.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.launch
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.SetLastPositionDataModel
import uz.i_tv.core.model.player.PlayerSerialPaginationModel
import uz.i_tv.core.model.player.VideoFileDataModel
import uz.i_tv.core.repository.player.SerialPlayerRepository
import uz.i_tv.core.utils.SingleLiveEvent

class SerialPlayerVM(
    private val repository: SerialPlayerRepository
): BaseViewModel() {

    private val fileData = SingleLiveEvent<VideoFileDataModel>()
    fun getFileData() = fileData as LiveData<VideoFileDataModel>
    /**
     * Each call launches its own coroutine in viewModelScope, so overlapping calls can both write
     * fileData and whichever finishes last sets the value observers see.
     */
    fun loadSerialFile(id: Int, fileId: Int, videoFormat: String) = viewModelScope.launch{
        repository.getSerialFile(id,fileId,videoFormat).collect { value ->
            when (value) {
                is Result.Loading -> {
                    loadingData.value = true
                }

                is Result.Success -> {
                    loadingData.value = false
                    // A successful response with no payload still clears the loading flag but
                    // leaves fileData unchanged, so observers get no new file.
                    if (value.data.data != null) {
                        val data = value.data.data!!
                        fileData.value = data
                    }
                }

                is Result.Error -> {
                    loadingData.value = false
                    errorData.value = value.error
                }
            }
        }
    }

    private val serialListData = SingleLiveEvent<PlayerSerialPaginationModel>()
    fun getSerialListData() = serialListData as LiveData<PlayerSerialPaginationModel>
    fun loadSerialList(id: Int, fileId: Int, page: Int) = viewModelScope.launch {
        repository.getSerialList(id,fileId,page).collect { value ->
            when (value) {
                is Result.Loading -> {
                    loadingData.value = true
                }

                is Result.Success -> {
                    loadingData.value = false
                    // The page is published only when data is present, and it is wrapped together
                    // with its metadata so the caller can handle pagination.
                    if (value.data.data != null) {
                        val data = value.data.data!!
                        val metaData = value.data.metaData!!
                        serialListData.value =
                            PlayerSerialPaginationModel(
                                data = data,
                                metaData = metaData
                            )
                    }
                }

                is Result.Error -> {
                    loadingData.value = false
                    errorData.value = value.error
                }
            }
        }
    }


    /**
     * shift defaults to 1, so a caller giving only direction moves one file; direction and shift
     * reach the repository unchanged and the result lands in fileData.
     */
    fun switchSerialFile(
        id: Int,
        fileId: Int,
        direction: String,
        shift: Int = 1,
        videoFormat: String
    ) = viewModelScope.launch {
        repository.switchSerialFile(id, fileId, direction, shift, videoFormat)
            .collect { value ->
                when (value) {
                    is Result.Loading -> {
                        loadingData.value = true
                    }

                    is Result.Success -> {
                        loadingData.value = false
                        fileData.value = value.data.data
                    }

                    is Result.Error -> {
                        loadingData.value = false
                        errorData.value = value.error
                    }
                }
            }
    }


    fun saveLastPosition(lastPosition: SetLastPositionDataModel) = viewModelScope.launch {
        repository.saveLastPosition(lastPosition).collect { value ->
            when (value) {
                is Result.Loading -> {loadingData.value = true}

                is Result.Success -> {
                    loadingData.value = false
                    // Any response code other than 200 is reported as an error
                    if (value.data.code != null && value.data.code != 200) {
                        errorData.value = ErrorModel(value.data.code!!, value.data.message)
                    }
                }

                is Result.Error -> {
                    loadingData.value = false
                    errorData.value = value.error
                }
            }
        }
    }

    /**
     * The position lives in the ViewModel, so it outlasts the views that read and write it, and it
     * starts at 0 until setCurrentPosition is called.
     */
    private var currentPosition = 0L
    fun getCurrentPosition(): Long = currentPosition
    fun setCurrentPosition(position: Long) {
        currentPosition = position
    }
}

/*
 * Maps each switched-file result onto the view model: empty marks loading, success clears loading
 * and publishes the file, and error clears loading and publishes the error.
 */
package uz.i_tv.media_player_tv.vm

import kotlinx.coroutines.flow.FlowCollector
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.player.VideoFileDataModel

internal class SwitchedSerialFileCollector(private val mViewModel: SerialPlayerVM) :
    FlowCollector<Result2<ResponseBaseModel<VideoFileDataModel>>> {
    override suspend fun emit(value: Result2<ResponseBaseModel<VideoFileDataModel>>) {
        when (value) {
            is Result2.Empty -> mViewModel.loadingData.value = true
            is Result2.Success -> {
                mViewModel.loadingData.value = false
                // The response wraps the file, so its inner data is unwrapped before being stored
                // in videoFileData.
                mViewModel.videoFileData.value = value.data.data
            }

            is Result2.Error -> {
                mViewModel.loadingData.value = false
                mViewModel.errorData.value = value.error
            }
        }
    }
}

/*
 * Maps each video-file result a flow emits onto the view model: empty marks loading, success
 * clears loading and publishes the file to videoFileData, and error clears loading and publishes
 * the error.
 */
package uz.i_tv.media_player_tv.vm

import kotlinx.coroutines.flow.FlowCollector
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.player.VideoFileDataModel

internal class SerialFileCollector(private val mViewModel: SerialPlayerVM) :
    FlowCollector<Result2<VideoFileDataModel>> {
    override suspend fun emit(value: Result2<VideoFileDataModel>) {
        when (value) {
            is Result2.Empty -> mViewModel.loadingData.value = true
            is Result2.Success -> {
                mViewModel.loadingData.value = false
                // The switched-file collector writes this same field, so observers cannot tell
                // which request produced the file.
                mViewModel.videoFileData.value = value.data
            }

            is Result2.Error -> {
                mViewModel.loadingData.value = false
                mViewModel.errorData.value = value.error
            }
        }
    }
}

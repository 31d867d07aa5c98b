/*
 * Maps each result of a view-history request onto the view model: empty marks loading, success
 * clears loading and stores the whole response, and error clears loading and publishes the error.
 */
package uz.i_tv.media_player_tv.vm

import kotlinx.coroutines.flow.FlowCollector
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.ResponseBaseModel

internal class ViewHistoryCollector(private val mViewModel: SerialPlayerVM) :
    FlowCollector<Result2<ResponseBaseModel<Any>>> {
    override suspend fun emit(value: Result2<ResponseBaseModel<Any>>) {
        when (value) {
            is Result2.Empty -> mViewModel.loadingData.value = true
            is Result2.Success -> {
                mViewModel.loadingData.value = false
                // Stores the response wrapper itself, unlike the switched-file collector, which
                // unwraps it.
                mViewModel.viewHistoryData.value = value.data
            }

            is Result2.Error -> {
                mViewModel.loadingData.value = false
                mViewModel.errorData.value = value.error
            }
        }
    }
}

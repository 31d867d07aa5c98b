/*
 * Maps each movie-details result a flow emits onto shared view-model state: empty marks loading,
 * success clears loading and publishes the details, and error clears loading and publishes the
 * error.
 */
package uz.i_tv.media_player_tv.vm

import kotlinx.coroutines.flow.FlowCollector
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.details.MovieDetailsModel

internal class MovieDetailsCollector(private val mViewModel: SerialPlayerVM) :
    FlowCollector<Result2<MovieDetailsModel>> {
    override suspend fun emit(value: Result2<MovieDetailsModel>) {
        when (value) {
            is Result2.Empty -> mViewModel.loadingData.value = true
            is Result2.Success -> {
                // Loading is cleared first, so observers of the details already see loading off.
                mViewModel.loadingData.value = false
                mViewModel.movieDetailsData.value = value.data
            }

            is Result2.Error -> {
                mViewModel.loadingData.value = false
                mViewModel.errorData.value = value.error
            }
        }
    }
}

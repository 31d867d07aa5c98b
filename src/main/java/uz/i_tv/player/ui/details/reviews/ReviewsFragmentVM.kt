/*
 * Loads one page of a movie's reviews from DetailsRepository and publishes it through reviews.
 * While a request runs, isLoading is true. isLastPage is set from the size of each result. The
 * activity reads both flags and writes page between requests. Loading and error states also go to
 * the shared LiveData from BaseViewModel.
 */
package uz.i_tv.player.ui.details.reviews

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.pieces.ReviewDataModel
import uz.i_tv.core.repository.DetailsRepository

class ReviewsFragmentVM(private val repository: DetailsRepository) : BaseViewModel() {

    private val reviewsLiveData = MutableLiveData<List<ReviewDataModel>?>(null)
    val reviews : LiveData<List<ReviewDataModel>?> get() = reviewsLiveData

    var page = 1
    var isLoading = false
        private set
    var isLastPage = false
        private set

    fun getReviews(movieId: Int, itemsPerPage: Int, page: Int) = viewModelScope.launch {
        // Set before collecting so the scroll listener sends no second request until success or
        // error clears it.
        isLoading = true
        repository.getReviews(movieId, itemsPerPage, page).collect {
            when(it) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }
                is Result.Success -> {
                    mutableLoading.value = false
                    isLoading = false
                    // A short page means no more data. Asking for 10 and getting 7 sets it true,
                    // while exactly 10 leaves it false, and null data counts as 0.
                    isLastPage = (it.data?.size ?: 0) < itemsPerPage
                    // Null data is published as an empty list, so the observer still fires but
                    // appends nothing.
                    reviewsLiveData.value = it.data ?: emptyList()
                }
                is Result.Error -> {
                    mutableLoading.value = false
                    isLoading = false
                    mutableErrors.value = it.error
                }
            }
        }
    }
}

/*
 * Backs a movie details screen: it loads details, trailers, similar titles, reviews, favourite
 * state, playable qualities and download links, and sends review and favourite changes. Each fetch
 * or action method starts a coroutine in viewModelScope and collects a repository flow of Result
 * values. Loading, Success and Error are mapped onto the shared mutableLoading and mutableErrors
 * from BaseViewModel, and the data goes into a private LiveData that is read through a matching
 * getter. Results reach observers only after the matching fetch or action method has been called
 * and its flow has emitted Success.
 */
package uz.i_tv.player.ui.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.core.model.details.MovieDetailsModel
import uz.i_tv.core.model.details.TrailerDataModel
import uz.i_tv.core.model.download.VideoDownloadData
import uz.i_tv.core.model.pieces.DeleteReviewRequestBody
import uz.i_tv.core.model.pieces.ReviewDataModel
import uz.i_tv.core.model.pieces.ReviewRequestBody
import uz.i_tv.core.model.pieces.UpdateReviewRequestBody
import uz.i_tv.core.repository.DetailsRepository
import uz.i_tv.core.utils.SingleLiveEvent

/**
 * Takes all data from DetailsRepository. Each launch returns its Job, and repeated calls run side
 * by side, so the Success that arrives last decides what is stored.
 */
class MovieDetailsFragmentVM(
    private val repository: DetailsRepository
) : BaseViewModel() {

    /**
     * Held in a SingleLiveEvent, like the trailers, while the other results use MutableLiveData.
     * Observers should not expect the same replay of the latest value for these two.
     */
    private val _movieDetails = SingleLiveEvent<MovieDetailsModel?>()
    /**
     * A null start value means "not loaded yet". A Success with null data also stores null here,
     * unlike the reviews list.
     */
    private val _similarMovies = MutableLiveData<List<ContentDataModel>?>(null)
    private val _movieTrailers = SingleLiveEvent<List<TrailerDataModel>>()
    private val _reviews = MutableLiveData<List<ReviewDataModel>?>(null)
    /**
     * Holds the inner data of the my-review response. It is null both before loading and when the
     * response carries no review.
     */
    private val _myReview = MutableLiveData<ReviewDataModel?>(null)
    /**
     * Written by both sendReview and updateMyReview. An observer cannot tell which call produced
     * the stored review.
     */
    private val _reviewResult = MutableLiveData<ReviewDataModel?>(null)
    /**
     * Only deleteMyReview writes this, and only true. Once set, the value stays true, and an
     * observer attached later still receives it.
     */
    private val _reviewDeleted = MutableLiveData<Boolean?>(null)
    /**
     * Written by checkFavourite, addFavourite and deleteFavourite. Null means the status is
     * unknown.
     */
    private val _favouriteStatus = MutableLiveData<Boolean?>(null)
    /**
     * This has no start value, so observers get nothing until the first successful download-url
     * response.
     */
    private val _videoDownload = MutableLiveData<VideoDownloadData>()
    private val _downloadProgress = MutableLiveData<Float>()

    // Shares the qualities flow in the ViewModel scope without replaying old values
    suspend fun getQualities(movieId: Int) = repository.getMovieFile(movieId).shareIn(
        viewModelScope,
        SharingStarted.Lazily,
        0,
    )

    /**
     * Reports success only as a flag, without removing anything from _reviews or _myReview. Those
     * keep their old values until fetched again.
     */
    fun deleteMyReview(reviewId: Int) = viewModelScope.launch {
        repository.deleteMyReview(DeleteReviewRequestBody(reviewId)).collect {
            when (it) {
                is Result.Loading -> {
                    // This loading flag is shared by every call in this class. When one call
                    // finishes, it clears the flag even if another call is still running.
                    mutableLoading.value = true
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    _reviewDeleted.value = true
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
            }
        }
    }

    /**
     * Passes movieId, fileId and videoFormat to the repository unchanged. The returned download
     * data is published as is.
     */
    fun getDownloadUrl(movieId: Int, fileId: Int, videoFormat: String) =
        viewModelScope.launch {
            repository.getDownloadUrl(movieId, fileId, videoFormat).collect {
                when (it) {
                    is Result.Loading -> {
                        mutableLoading.value = true
                    }

                    is Result.Success -> {
                        mutableLoading.value = false
                        _videoDownload.value = it.data
                    }

                    is Result.Error -> {
                        mutableLoading.value = false
                        mutableErrors.value = it.error
                    }
                }
            }
        }


    /**
     * Details are stored as they arrive in the Success data, including null.
     */
    fun fetchMovieDetails(movieId: Int) = viewModelScope.launch {
        repository.getMovieDetails(movieId).collect {
            when (it) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    _movieDetails.value = it.data
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
            }
        }
    }

    fun getMovieDetails(): LiveData<MovieDetailsModel?> = _movieDetails

    /**
     * A Success replaces the whole trailer list rather than adding to it.
     */
    fun fetchMovieTrailers(movieId: Int) = viewModelScope.launch {
        repository.getMovieTrailers(movieId).collect {
            when (it) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    _movieTrailers.value = it.data
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
            }
        }
    }

    fun getMovieTrailers(): LiveData<List<TrailerDataModel>> = _movieTrailers

    fun fetchMyReview(movieId: Int) = viewModelScope.launch {
        repository.getMyReview(movieId).collect {
            when (it) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    // Unwraps one more level than most handlers here: it.data is a wrapper whose
                    // own data field holds the review.
                    _myReview.value = it.data.data
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
            }
        }
    }

    fun getMyReview(): LiveData<ReviewDataModel?> = _myReview

    fun getReviews(): LiveData<List<ReviewDataModel>?> = _reviews

    /**
     * Each call fetches one page and overwrites the stored list. Moving from page 1 to page 2
     * replaces the page 1 items instead of adding to them, so a caller that wants paging must
     * merge the pages itself.
     */
    fun fetchReviews(movieId: Int, itemsPerPage: Int, page: Int) = viewModelScope.launch {
        repository.getReviews(movieId, itemsPerPage, page).collect {
            when (it) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    // Null data turns into an empty list. After any Success, observers can then
                    // tell "loaded, no reviews" (an empty list) apart from "not loaded" (null).
                    _reviews.value = it.data ?: emptyList()
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
            }
        }
    }

    fun getReviewResult(): LiveData<ReviewDataModel?> = _reviewResult

    /**
     * Stores the similar-content list from Success as it arrives, so a null payload shows up as
     * null.
     */
    fun fetchSimilarMovies(movieId: Int) = viewModelScope.launch {
        repository.getSimilarMovies(movieId).collect {
            when (it) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    _similarMovies.value = it.data
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
            }
        }
    }

    fun getSimilarMovies(): LiveData<List<ContentDataModel>?> = _similarMovies

    fun getVideoDownload(): LiveData<VideoDownloadData> = _videoDownload

    fun getReviewDeleted(): LiveData<Boolean?> = _reviewDeleted

    /**
     * moduleId and contentId go straight to the repository. The same pair should be used with
     * addFavourite and deleteFavourite so the three calls describe the same item.
     */
    fun checkFavourite(moduleId: Int, contentId: Int) = viewModelScope.launch {
        repository.isFavourite(moduleId, contentId).collect {
            when (it) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    val isFavouriteDataModel = it.data.data
                    // When the response has no inner data, the status becomes null rather than
                    // false, so the UI sees "unknown".
                    _favouriteStatus.value = isFavouriteDataModel?.favoriteStatus
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
            }
        }
    }

    fun getFavouriteStatus(): LiveData<Boolean?> = _favouriteStatus

    /**
     * Stores the saved review from the response, not the request body.
     */
    fun sendReview(reviewRequestBody: ReviewRequestBody) = viewModelScope.launch {
        repository.sendReview(reviewRequestBody).collect {
            when (it) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    _reviewResult.value = it.data
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
            }
        }
    }

    /**
     * Shares _reviewResult with sendReview, so a later update overwrites the result of an earlier
     * send.
     */
    fun updateMyReview(updateReviewRequestBody: UpdateReviewRequestBody) = viewModelScope.launch {
        repository.updateReview(updateReviewRequestBody).collect {
            when (it) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    _reviewResult.value = it.data
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
            }
        }
    }

    fun addFavourite(moduleId: Int, contentId: Int) = viewModelScope.launch {
        repository.addFavourite(moduleId, contentId).collect {
            when (it) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    // Sets true as soon as the add succeeds, without asking the server again
                    // through checkFavourite.
                    _favouriteStatus.value = true
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
            }
        }
    }

    fun deleteFavourite(moduleId: Int, contentId: Int) = viewModelScope.launch {
        repository.deleteFavourite(moduleId, contentId).collect {
            when (it) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    // Mirrors addFavourite: a successful delete sets false locally without a fresh
                    // check.
                    _favouriteStatus.value = false
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
            }
        }
    }
}

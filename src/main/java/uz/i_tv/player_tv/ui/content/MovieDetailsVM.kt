/*
 * Holds the state of a movie details screen and fills it from DetailsRepository flows. Each load
 * or action method launches a coroutine in viewModelScope that collects one repository flow and
 * maps its results the same way: Empty sets the inherited loading flag to true, Success clears it
 * and publishes the data to a private holder, and Error clears it and publishes to the inherited
 * errorData. Screens read the holders through the matching get methods, which return them as
 * read-only LiveData. All loaders share the one loading flag, so whichever flow finishes first
 * clears it.
 */
package uz.i_tv.player_tv.ui.content

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.settings.SingleLiveEvent
import uz.i_tv.core_tv.core.BaseViewModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import uz.i_tv.core_tv.model.RequestGetStatus
import uz.i_tv.core_tv.model.Result2 as Result
import uz.i_tv.core_tv.model.StatusDataModel
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.core_tv.model.details.MovieDetailsModel
import uz.i_tv.core_tv.model.details.TrailerDataModel
import uz.i_tv.core_tv.model.pieces.MovieQualityDataModel
import uz.i_tv.core_tv.model.pieces.ReviewDataModel
import uz.i_tv.core_tv.model.pieces.ReviewRequestBody
import uz.i_tv.core_tv.model.pieces.UpdateReviewRequestBody
import uz.i_tv.core_tv.repository.DetailsRepository

/**
 * The repository is passed in through the constructor and is the only data source these methods
 * use.
 */
class MovieDetailsVM(private var repository: DetailsRepository) : BaseViewModel(){
    private val movieDetails = SingleLiveEvent<MovieDetailsModel?>()
    private val similarMovies = MutableLiveData<List<ContentDataModel>?>(null)
    private val trailers = SingleLiveEvent<List<TrailerDataModel>?>()
    private val reviews = MutableLiveData<List<ReviewDataModel>?>(null)
    /**
     * Kept as a plain field rather than LiveData, so callers only see it by reading getTotalItems;
     * it stays null until a reviews page with metadata arrives.
     */
    private var totalItems: Int? = null
    private val myReview = MutableLiveData<ReviewDataModel?>(null)
    private val reviewResult = SingleLiveEvent<ReviewDataModel?>()
    private val loadingState = MutableLiveData<Boolean?>(null)
    private val favourite = MutableLiveData<Boolean?>(null)
    private val movieQualities = SingleLiveEvent<List<MovieQualityDataModel>?>()
    /**
     * Eagerly starts collecting the repository flow in viewModelScope at once, and a replay of 0
     * means a collector only gets values emitted after it subscribes. Any earlier status result is
     * dropped rather than replayed.
     */
    suspend fun loadGetStatus(requestGet: RequestGetStatus): SharedFlow<Result<StatusDataModel?>> {
        return repository.getStatus(requestGet).shareIn(viewModelScope, SharingStarted.Eagerly, 0)
    }

    fun getMovieDetails(): LiveData<MovieDetailsModel?> = movieDetails
    /**
     * Each call launches a separate collector, so two calls for different ids run at the same time
     * and whichever emits last wins in movieDetails.
     */
    fun loadMovieDetails(movieId: Int) = viewModelScope.launch {
        repository.getMovieDetails(movieId).collect {
            when (it) {
                is Result.Empty -> {
                    // Empty marks the request as in flight; the Success and Error branches both
                    // reset the flag so the spinner does not stay on after a failure.
                    loading.value = true
                }

                is Result.Success -> {
                    loading.value = false
                    movieDetails.value = it.data
                }

                is Result.Error -> {
                    loading.value = false
                    errorData.value = it.error
                }
            }
        }
    }

    fun loadMovieFiles(id: Int) = viewModelScope.launch {
        repository.getMovieFiles(id).collect {
            when (it) {
                is Result.Empty -> {
                    loading.value = true
                }

                is Result.Success -> {
                    loading.value = false
                    // A null list from a successful call becomes an empty list, so this path never
                    // publishes null to quality observers.
                    movieQualities.value = it.data ?: emptyList()
                }

                is Result.Error -> {
                    loading.value = false
                    errorData.value = it.error
                }
            }
        }
    }

    fun getMovieQualities(): LiveData<List<MovieQualityDataModel>?> = movieQualities

    fun loadMovieTrailers(movieId: Int) = viewModelScope.launch {
        repository.getMovieTrailers(movieId).collect {
            when (it) {
                is Result.Empty -> {
                    loading.value = true
                }

                is Result.Success -> {
                    loading.value = false
                    trailers.value = it.data
                }

                is Result.Error -> {
                    loading.value = false
                    errorData.value = it.error
                }
            }
        }
    }

    fun getTrailers(): LiveData<List<TrailerDataModel>?> = trailers

    /**
     * Only replaces myReview on success; after an error the previous value is kept.
     */
    fun loadMyReview(movieId: Int) = viewModelScope.launch {
        repository.getMyReview(movieId).collect {
            when (it) {
                is Result.Empty -> {
                    loading.value = true
                }

                is Result.Success -> {
                    loading.value = false
                    myReview.value = it.data
                }

                is Result.Error -> {
                    loading.value = false
                    errorData.value = it.error
                }
            }
        }
    }

    fun getMyReview(): LiveData<ReviewDataModel?> = myReview

    fun getReviews(): LiveData<List<ReviewDataModel>?> = reviews

    /**
     * itemsPerPage and page go to the repository unchanged, and each successful page replaces the
     * whole reviews list rather than adding to it.
     */
    fun loadReviews(movieId: Int, itemsPerPage: Int, page: Int) = viewModelScope.launch {
        repository.getReviews(movieId, itemsPerPage, page).collect {
            when (it) {
                is Result.Empty -> {
                    loading.value = true
                }

                is Result.Success -> {
                    loading.value = false
                    // The total is stored before the list is set. LiveData setValue notifies
                    // active observers synchronously, so an observer of reviews that calls
                    // getTotalItems already sees the new count. If metaData is null, the total
                    // becomes null.
                    setTotalItems(it.data.metaData?.totalItems)
                    reviews.value = it.data.data ?: emptyList()
                }

                is Result.Error -> {
                    loading.value = false
                    errorData.value = it.error
                }
            }
        }
    }

    fun getTotalItems(): Int? = totalItems

    fun getReviewResult(): LiveData<ReviewDataModel?> = reviewResult

    fun loadSimilarMovies(movieId: Int) = viewModelScope.launch {
        repository.getSimilarMovies(movieId).collect {
            when (it) {
                is Result.Empty -> {
                    loading.value = true
                }

                is Result.Success -> {
                    loading.value = false
                    similarMovies.value = it.data
                }

                is Result.Error -> {
                    loading.value = false
                    errorData.value = it.error
                }
            }
        }
    }

    fun getSimilarMovies(): LiveData<List<ContentDataModel>?> = similarMovies

    /**
     * Publishes the server's favoriteStatus. addFavourite and deleteFavourite write to the same
     * holder, so the last result to arrive decides the state shown.
     */
    fun checkFavourite(moduleId: Int, contentId: Int) = viewModelScope.launch {
        repository.isFavourite(moduleId, contentId).collect {
            when (it) {
                is Result.Empty -> {
                    loading.value = true
                }

                is Result.Success -> {
                    loading.value = false
                    favourite.value = it.data.favoriteStatus
                }

                is Result.Error -> {
                    loading.value = false
                    errorData.value = it.error
                }
            }
        }
    }

    fun getFavourite(): LiveData<Boolean?> = favourite

    /**
     * Shares reviewResult with updateMyReview, so one observer handles both new and edited
     * reviews.
     */
    fun sendReview(reviewRequestBody: ReviewRequestBody) = viewModelScope.launch {
        repository.sendReview(reviewRequestBody).collect {
            when (it) {
                is Result.Empty -> {
                    loading.value = true
                }

                is Result.Success -> {
                    loading.value = false
                    // The safe cast yields null instead of throwing when the success payload is
                    // not a ReviewDataModel, so observers must handle a null result after a
                    // successful send.
                    reviewResult.value = it.data as? ReviewDataModel
                }

                is Result.Error -> {
                    loading.value = false
                    errorData.value = it.error
                }
            }
        }
    }

    /**
     * Public, so callers can reset or override the count that loadReviews otherwise sets on each
     * successful page.
     */
    fun setTotalItems(k: Int?) {
        totalItems = k
    }

    fun updateMyReview(updateReviewRequestBody: UpdateReviewRequestBody) =
        viewModelScope.launch {
            repository.updateReview(updateReviewRequestBody).collect {
                when (it) {
                    is Result.Empty -> {
                        loading.value = true
                    }

                    is Result.Success -> {
                        loading.value = false
                        // Uses the same safe cast as sendReview, so a payload of another type
                        // reaches observers as null.
                        reviewResult.value = it.data as? ReviewDataModel
                    }

                    is Result.Error -> {
                        loading.value = false
                        errorData.value = it.error
                    }
                }
            }
        }

    fun addFavourite(moduleId: Int, contentId: Int) = viewModelScope.launch {
        repository.addFavourite(moduleId, contentId).collect {
            when (it) {
                is Result.Empty -> {
                    loading.value = true
                }

                is Result.Success -> {
                    loading.value = false
                    // Sets the flag to true locally on success instead of querying the status
                    // again with checkFavourite.
                    favourite.value = true
                }

                is Result.Error -> {
                    loading.value = false
                    errorData.value = it.error
                }
            }
        }
    }

    fun deleteFavourite(moduleId: Int, contentId: Int) = viewModelScope.launch {
        repository.deleteFavourite(moduleId, contentId).collect {
            when (it) {
                is Result.Empty -> {
                    loading.value = true
                }

                is Result.Success -> {
                    loading.value = false
                    // Sets the flag to false on success. An Error leaves the earlier favourite
                    // value unchanged.
                    favourite.value = false
                }

                is Result.Error -> {
                    loading.value = false
                    errorData.value = it.error
                }
            }
        }
    }

}

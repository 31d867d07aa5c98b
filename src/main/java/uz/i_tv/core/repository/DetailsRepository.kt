/*
 * Gives screens one suspend call per movie-details request. Each method forwards its arguments
 * unchanged to one of three injected API interfaces and runs that call inside a wrapper inherited
 * from BaseRepo. Calls for the user's own review and for favourites go through handleX, and the
 * rest go through handle. The class keeps no state beyond the three API references, so calls may
 * come in any order.
 */
package uz.i_tv.core.repository

import app.api.MovieDetailsApi
import app.api.DetailsExtrasApi
import app.api.DetailsSourceApi
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.pieces.DeleteReviewRequestBody
import uz.i_tv.core.model.pieces.ReviewRequestBody
import uz.i_tv.core.model.pieces.UpdateReviewRequestBody

/**
 * reviewsApi serves all four review calls and favoriteApi serves the three favourite calls; every
 * API call is made only inside a wrapper block.
 */
class DetailsRepository(
    private val detailsApi: MovieDetailsApi,
    private val reviewsApi: DetailsExtrasApi,
    private val favoriteApi: DetailsSourceApi
) : BaseRepo() {

    suspend fun sendReview(reviewRequestBody: ReviewRequestBody) = handle {
        reviewsApi.sendReview(reviewRequestBody)
    }

    suspend fun updateReview(updateReviewRequestBody: UpdateReviewRequestBody) = handle {
        reviewsApi.updateReview(updateReviewRequestBody)
    }

    /**
     * movieId, fileId and videoFormat are passed to the API unchecked.
     */
    suspend fun getDownloadUrl(
        movieId: Int,
        fileId: Int,
        videoFormat: String
    ) = handle {
        detailsApi.getDownloadUrl(movieId, fileId, videoFormat)
    }

    suspend fun getMovieFile(movieId: Int) = handle {
        detailsApi.getMovieFiles(movieId)
    }

    suspend fun getMovieDetails(movieId: Int) = handle {
        detailsApi.getMovieDetails(movieId)
    }

    suspend fun getMovieTrailers(movieId: Int) = handle {
        detailsApi.getTrailers(movieId)
    }

    /**
     * Paging is up to the caller, because itemsPerPage and page are passed on with no bounds check
     * here.
     */
    suspend fun getReviews(movieId: Int, itemsPerPage: Int, page: Int) = handle {
        reviewsApi.getReviews(movieId, itemsPerPage, page)
    }

    /**
     * No return type is declared, so it is inferred from handleX; switching this wrapper to handle
     * would change what callers receive.
     */
    suspend fun getMyReview(movieId: Int) = handleX {
        reviewsApi.getMyReview(movieId)
    }

    suspend fun deleteMyReview(deleteReviewRequestBody: DeleteReviewRequestBody) = handleX {
        reviewsApi.deleteMyReview(deleteReviewRequestBody)
    }

    suspend fun getSimilarMovies(movieId: Int) = handle {
        detailsApi.getSimilarMovies(movieId)
    }

    /**
     * Like addFavourite and deleteFavourite, this takes the moduleId and contentId pair and passes
     * both to the API as given.
     */
    suspend fun isFavourite(
        moduleId: Int, contentId: Int
    ) = handleX { favoriteApi.isFavourite(moduleId, contentId) }

    suspend fun addFavourite(moduleId: Int, contentId: Int) = handleX {
        favoriteApi.addFavourite(moduleId, contentId)
    }

    suspend fun deleteFavourite(moduleId: Int, contentId: Int) = handleX {
        favoriteApi.deleteFavourite(moduleId, contentId)
    }
}

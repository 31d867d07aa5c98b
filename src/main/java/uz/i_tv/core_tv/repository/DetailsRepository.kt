/*
 * Exposes movie details, the user's own review and favourite state as suspend calls. Each call
 * forwards its arguments unchanged to one of three injected API objects, inside a wrapper
 * inherited from BaseRepo. Most calls use handle, while getReviews, addFavourite and
 * deleteFavourite use handleX, so callers get whichever result shape that wrapper produces.
 */
package uz.i_tv.core_tv.repository

import app.network.api.ContentDetailsApi
import app.network.api.DetailsDataSource
import app.network.api.ExtraDetailsApi
import uz.i_tv.core_tv.core.repo.BaseRepo
import uz.i_tv.core_tv.model.RequestGetStatus
import uz.i_tv.core_tv.model.pieces.ReviewRequestBody
import uz.i_tv.core_tv.model.pieces.UpdateReviewRequestBody

class DetailsRepository(
    private var detailsApi: ContentDetailsApi,
    private var reviewsApi: ExtraDetailsApi,
    private val favoriteApi: DetailsDataSource
) : BaseRepo() {

    // details
    suspend fun getMovieDetails(movieId: Int) = handle { detailsApi.getMovieDetails(movieId) }
    suspend fun getMovieFiles(movieId: Int) = handle { detailsApi.getMovieFiles(movieId) }
    suspend fun getMovieTrailers(movieId: Int) = handle { detailsApi.getMovieTrailers(movieId) }
    suspend fun getSimilarMovies(movieId: Int) = handle { detailsApi.getSimilarMovies(movieId) }
    /**
     * itemsPerPage and page pass through without checks, so zero or negative values reach the API
     * as given.
     */
    suspend fun getReviews(movieId: Int, itemsPerPage: Int, page: Int) = handleX {
        detailsApi.getReviews(movieId, itemsPerPage, page)
    }
    suspend fun getStatus(requestGetStatusModel: RequestGetStatus) =
        handle { detailsApi.getStatus(requestGetStatusModel) }


    // my review
    suspend fun getMyReview(movieId: Int) = handle { reviewsApi.getMyReview(movieId) }
    /**
     * A new review and an update use different request bodies and separate API calls.
     */
    suspend fun sendReview(reviewRequestBody: ReviewRequestBody) = handle {
        reviewsApi.sendReview(
            reviewRequestBody
        )
    }

    suspend fun updateReview(updateReviewRequestBody: UpdateReviewRequestBody) =
        handle { reviewsApi.updateReview(updateReviewRequestBody) }

    // favourites
    suspend fun isFavourite(moduleId: Int, contentId: Int) = handle {
        // Favourites are keyed by the pair moduleId and contentId, not by a movie id alone.
        favoriteApi.isFavourite(moduleId, contentId)
    }

    /**
     * Adding and deleting go through handleX, unlike isFavourite, which uses handle.
     */
    suspend fun addFavourite(moduleId: Int, contentId: Int) = handleX {
        favoriteApi.addFavourite(moduleId, contentId)
    }

    suspend fun deleteFavourite(moduleId: Int, contentId: Int) = handleX {
        favoriteApi.deleteFavourite(moduleId, contentId)
    }
}

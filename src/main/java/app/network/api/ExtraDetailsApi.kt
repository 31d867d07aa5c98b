/*
 * Declares Retrofit endpoints for film reviews, keyed by movie ID or by a request body. Sending
 * and updating both return a ReviewDataModel, the same type getMyReview reads, so a caller can
 * show the saved review straight from the reply.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.*
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.pieces.ReviewDataModel
import uz.i_tv.core_tv.model.pieces.ReviewRequestBody
import uz.i_tv.core_tv.model.pieces.UpdateReviewRequestBody

/** The signed-in user's own review of a film, and the film's reviews page by page. */
interface ExtraDetailsApi {
    @GET("cards/pieces/reviews/my-review")
    suspend fun getMyReview(@Query("movieId") movieId: Int): Response<ResponseBaseModel<ReviewDataModel>>

    @POST("cards/pieces/reviews/send")
    suspend fun sendReview(@Body body: ReviewRequestBody): Response<ResponseBaseModel<ReviewDataModel>>

    @POST("cards/pieces/reviews/update")
    suspend fun updateReview(@Body body: UpdateReviewRequestBody): Response<ResponseBaseModel<ReviewDataModel>>

    /**
     * Uses the same path and parameters as the review list in ContentDetailsApi.
     */
    @GET("cards/pieces/reviews/get-list")
    suspend fun getReviews(
        @Query("movieId") movieId: Int, @Query("itemsPerPage") itemsPerPage: Int, @Query("page") page: Int,
    ): Response<ResponseBaseModel<List<ReviewDataModel>>>
}

/*
 * Reads and changes a film's reviews: a paged list of all reviews for a movieId, the current
 * user's own review, and send, update and delete of a review. Each is a suspend Retrofit call that
 * returns the raw Response.
 */
package app.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.pieces.DeleteReviewRequestBody
import uz.i_tv.core.model.pieces.ReviewDataModel
import uz.i_tv.core.model.pieces.ReviewRequestBody
import uz.i_tv.core.model.pieces.UpdateReviewRequestBody

/**
 * Reviews of a film.
 */
interface DetailsExtrasApi {
    @GET("cards/pieces/reviews/get-list")
    suspend fun getReviews(
        @Query("movieId") movieId: Int,
        @Query("itemsPerPage") itemsPerPage: Int,
        @Query("page") page: Int
    ): Response<ResponseBaseModel<List<ReviewDataModel>>>

    /**
     * The payload type is nullable, so callers must handle a successful answer that carries no
     * review.
     */
    @GET("cards/pieces/reviews/my-review")
    suspend fun getMyReview(@Query("movieId") movieId: Int): Response<ResponseBaseModel<ReviewDataModel?>>

    @POST("cards/pieces/reviews/send")
    suspend fun sendReview(@Body body: ReviewRequestBody): Response<ResponseBaseModel<ReviewDataModel>>

    @POST("cards/pieces/reviews/update")
    suspend fun updateReview(@Body body: UpdateReviewRequestBody): Response<ResponseBaseModel<ReviewDataModel>>

    @POST("cards/pieces/reviews/delete")
    suspend fun deleteMyReview(@Body body: DeleteReviewRequestBody): Response<ResponseBaseModel<Any>>
}

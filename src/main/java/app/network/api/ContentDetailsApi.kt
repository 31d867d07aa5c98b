/*
 * Declares Retrofit endpoints for a film's details view, each keyed by movie ID: the details,
 * playable files, trailers, similar films and a paged review list. It also declares the
 * subscription status check. Every method wraps its reply in Response, so failures come back as
 * status codes for the caller to inspect.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.*
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.RequestGetStatus
import uz.i_tv.core_tv.model.StatusDataModel
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.core_tv.model.details.MovieDetailsModel
import uz.i_tv.core_tv.model.details.TrailerDataModel
import uz.i_tv.core_tv.model.pieces.MovieQualityDataModel
import uz.i_tv.core_tv.model.pieces.ReviewDataModel

interface ContentDetailsApi {
    @GET("cards/movies/show")
    suspend fun getMovieDetails(@Query("movieId") movieId: Int): Response<ResponseBaseModel<MovieDetailsModel>>

    @GET("cards/pieces/files/get-movie-files")
    suspend fun getMovieFiles(@Query("movieId") movieId: Int): Response<ResponseBaseModel<List<MovieQualityDataModel>>>

    @GET("cards/pieces/files/get-trailers")
    suspend fun getMovieTrailers(@Query("movieId") movieId: Int): Response<ResponseBaseModel<List<TrailerDataModel>>>

    @GET("cards/movies/similar-cards")
    suspend fun getSimilarMovies(@Query("movieId") movieId: Int): Response<ResponseBaseModel<List<ContentDataModel>>>

    /**
     * Here itemsPerPage comes before page in the argument list. Both go out as named query
     * parameters, so their order matters only to callers.
     */
    @GET("cards/pieces/reviews/get-list")
    suspend fun getReviews(
        @Query("movieId") movieId: Int, @Query("itemsPerPage") itemsPerPage: Int, @Query("page") page: Int,
    ): Response<ResponseBaseModel<List<ReviewDataModel>>>

    @POST("user/subscriptions/get-status")
    suspend fun getStatus(@Body body: RequestGetStatus): Response<ResponseBaseModel<StatusDataModel>>
}

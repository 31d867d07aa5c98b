/*
 * Declares Retrofit GETs keyed by movie id for a movie's details, similar cards, trailers and file
 * qualities. It also declares a download URL lookup that needs a file id as well.
 */
package app.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.core.model.details.MovieDetailsModel
import uz.i_tv.core.model.details.TrailerDataModel
import uz.i_tv.core.model.download.VideoDownloadData
import uz.i_tv.core.model.pieces.MovieQualityDataModel

interface MovieDetailsApi {
    @GET("cards/movies/show")
    suspend fun getMovieDetails(@Query("movieId") movieId: Int): Response<ResponseBaseModel<MovieDetailsModel>>

    @GET("cards/movies/similar-cards")
    suspend fun getSimilarMovies(@Query("movieId") movieId: Int): Response<ResponseBaseModel<List<ContentDataModel>>>

    @GET("cards/pieces/files/get-trailers")
    suspend fun getTrailers(@Query("movieId") movieId: Int): Response<ResponseBaseModel<List<TrailerDataModel>>>

    @GET("cards/pieces/files/get-movie-files")
    suspend fun getMovieFiles(@Query("movieId") movieId: Int): Response<ResponseBaseModel<List<MovieQualityDataModel>>>

    /**
     * When videoFormat is null, Retrofit leaves that query parameter out, so the request carries
     * only movieId and fileId. UserLibraryApi.getVideoUrl takes a non-null format instead.
     */
    @GET("cards/pieces/files/get-download-url")
    suspend fun getDownloadUrl(
        @Query("movieId") movieId: Int,
        @Query("fileId") fileId: Int,
        @Query("videoFormat") videoFormat: String?,
    ): Response<ResponseBaseModel<VideoDownloadData>>
}

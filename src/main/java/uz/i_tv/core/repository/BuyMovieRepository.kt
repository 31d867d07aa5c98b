/*
 * Wraps the movie ticket API to buy a movie, list the buy and rent ticket options for a movie id,
 * and fetch its purchased files. The purchase goes through handleX and yields a ResponseBaseModel.
 * The three list queries go through handle and yield their lists directly, each inside a Flow of
 * Result.
 */
package uz.i_tv.core.repository

import kotlinx.coroutines.flow.Flow
import app.api.MovieTicketApi
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.BuyMovieTicketDataModelItem
import uz.i_tv.core.model.PurchasedMovieGetFilesDataModel
import uz.i_tv.core.model.RentMovieTicketDataModelItem
import uz.i_tv.core.model.RequestBuyMovieDataModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result

class BuyMovieRepository(
    private val buyMovieApi: MovieTicketApi,
) : BaseRepo() {

    suspend fun getBuyMovie(model: RequestBuyMovieDataModel): Flow<Result<ResponseBaseModel<Any>>> =
        handleX { buyMovieApi.buyMovie(model) }

    suspend fun getBuyTicket(movieId: Int): Flow<Result<List<BuyMovieTicketDataModelItem>>> =
        handle { buyMovieApi.buyMovieTickets(movieId) }

    suspend fun getRentTicket(movieId: Int): Flow<Result<List<RentMovieTicketDataModelItem>>> =
        handle { buyMovieApi.rentMovieTickets(movieId) }

    suspend fun getFiles(movieId: Int): Flow<Result<List<PurchasedMovieGetFilesDataModel>>> =
        handle { buyMovieApi.getPurchasedMovieFiles(movieId) }
}

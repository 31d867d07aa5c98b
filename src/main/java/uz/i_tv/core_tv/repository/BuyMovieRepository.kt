/*
 * Exposes movie purchase operations over BuyMovieApi: submitting a purchase, listing buy and rent
 * ticket options, and listing files for a movie. Each method passes one API call as a block to a
 * BaseRepo wrapper and returns its Flow of Result2 instead of a raw response.
 */
package uz.i_tv.core_tv.repository

import app.network.api.BuyMovieApi
import kotlinx.coroutines.flow.Flow
import uz.i_tv.core_tv.core.repo.BaseRepo
import uz.i_tv.core_tv.model.BuyMovieTicketDataModelItem
import uz.i_tv.core_tv.model.PurchasedMovieGetFilesDataModel
import uz.i_tv.core_tv.model.RentMovieTicketDataModelItem
import uz.i_tv.core_tv.model.RequestBuyMovie
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.ResponseBaseModel

class BuyMovieRepository(private val buyMovieApi: BuyMovieApi): BaseRepo() {

    suspend fun getBuyMovie(requestBuyMovieDataModel: RequestBuyMovie): Flow<Result2<ResponseBaseModel<Any>>> {
        // Uses handleX, the only call in this class whose result is a ResponseBaseModel<Any>
        // envelope rather than a list.
        return handleX {
            buyMovieApi.buyMovie(requestBuyMovieDataModel)
        }
    }

    suspend fun getBuyTicket(movieId: Int): Flow<Result2<List<BuyMovieTicketDataModelItem>>> {
        return handle {
            buyMovieApi.getBuyTicket(movieId)
        }
    }
    suspend fun getRentTicket(movieId: Int): Flow<Result2<List<RentMovieTicketDataModelItem>>> {
        return handle {
            buyMovieApi.getRentTicket(movieId)
        }
    }

    suspend fun getFiles(movieId: Int): Flow<Result2<List<PurchasedMovieGetFilesDataModel>>> {
        return handle {
            buyMovieApi.getFiles(movieId)
        }
    }
}

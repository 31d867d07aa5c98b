/*
 * Drives a movie purchase screen by fetching rental tickets, purchase tickets, purchased files and
 * a purchase result from BuyMovieRepository, publishing each into its own LiveData. Every load
 * method launches a coroutine in viewModelScope that collects a repository flow of Result values,
 * so collection stops when the ViewModel is cleared. All four loads write the same inherited
 * loading flag and error value: Loading sets the flag, and Success or Error clears it before
 * publishing data or an error. The screen observes the read-only getters at the bottom, which
 * return the private mutable holders typed as LiveData.
 */
package uz.i_tv.player.ui.details.buy_movie

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.BuyMovieTicketDataModelItem
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.PurchasedMovieGetFilesDataModel
import uz.i_tv.core.model.RentMovieTicketDataModelItem
import uz.i_tv.core.model.RequestBuyMovieDataModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.repository.BuyMovieRepository
import uz.i_tv.core.utils.SingleLiveEvent

class BuyMovieVM(private val buyMovieRepository: BuyMovieRepository) : BaseViewModel() {
    private val rentTickets = MutableLiveData<List<RentMovieTicketDataModelItem>>()
    private val buyTickets = MutableLiveData<List<BuyMovieTicketDataModelItem>>()
    /**
     * Holds the purchase result; unlike the other holders it is a SingleLiveEvent, and it only
     * receives responses whose code is 200.
     */
    private val buyResponse = SingleLiveEvent<ResponseBaseModel<Any>>()
    private val purchasedFiles = MutableLiveData<List<PurchasedMovieGetFilesDataModel>>()
    /**
     * Returns the launched Job; each call starts a separate collection, so calling twice for the
     * same movieId collects two flows that both write rentTickets.
     */
    fun loadRentTicket(movieId: Int) = viewModelScope.launch {
        buyMovieRepository.getRentTicket(movieId).collect { result ->

            when (result) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    rentTickets.value = result.data
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = result.error
                }
            }
        }
    }


    fun loadBuyMovie(requestBuyMovieDataModel: RequestBuyMovieDataModel) =
        viewModelScope.launch {
            buyMovieRepository.getBuyMovie(requestBuyMovieDataModel).collect { result ->
                when (result) {
                    is Result.Loading -> {
                        mutableLoading.value = true
                    }

                    is Result.Success -> {
                        mutableLoading.value = false
                        // A Success whose body code is not 200 goes to the error stream instead,
                        // e.g. code 402 becomes ErrorModel(402, message) and buyResponse keeps its
                        // previous value.
                        if (result.data.code != 200) {
                            mutableErrors.value =
                                ErrorModel(result.data.code!!, result.data.message)
                        } else {
                            // Republishes the body as a new ResponseBaseModel built from the same
                            // five fields, so observers receive it typed as
                            // ResponseBaseModel<Any>.
                            buyResponse.value = ResponseBaseModel(
                                result.data.code,
                                result.data.data,
                                result.data.language,
                                result.data.message,
                                result.data.metaData
                            )
                        }
                    }

                    is Result.Error -> {
                        mutableLoading.value = false
                        mutableErrors.value = result.error
                    }
                }
            }
        }

    fun loadBuyTicket(movieId: Int) = viewModelScope.launch {
        buyMovieRepository.getBuyTicket(movieId).collect { result ->
            when (result) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    buyTickets.value = result.data
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = result.error
                }
            }
        }
    }

    /**
     * Fetches the files of a movie after purchase; a successful list replaces purchasedFiles
     * entirely.
     */
    fun loadGetFiles(movieId: Int) = viewModelScope.launch {
        buyMovieRepository.getFiles(movieId).collect { result ->
            when (result) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    purchasedFiles.value = result.data
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = result.error
                }
            }
        }
    }


    fun getBuyResponse(): LiveData<ResponseBaseModel<Any>> {
        return buyResponse
    }

    /**
     * Returning the MutableLiveData through a LiveData type keeps observers from setting values
     * directly.
     */
    fun getBuyTickets(): LiveData<List<BuyMovieTicketDataModelItem>> = buyTickets
    fun getPurchasedFiles(): LiveData<List<PurchasedMovieGetFilesDataModel>> = purchasedFiles
    fun getRentTickets(): LiveData<List<RentMovieTicketDataModelItem>> = rentTickets


}

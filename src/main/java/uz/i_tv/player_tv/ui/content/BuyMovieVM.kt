/*
 * Runs movie purchase, rental, file and current-user requests through two repositories and
 * republishes each result as LiveData for the screen. Every load method launches a coroutine in
 * viewModelScope, collects the repository flow and maps each Result the same way. Empty sets
 * loading on. Success turns it off and stores the data in that call's own backing field. Error
 * turns it off and forwards the error. The loading and error LiveData come from BaseVM and are
 * shared by all five calls, so overlapping calls can clear each other's loading flag.
 */
package uz.i_tv.player_tv.ui.content

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.settings.SingleLiveEvent
import uz.i_tv.core_tv.core.BaseViewModel as BaseVM
import kotlinx.coroutines.launch
import uz.i_tv.core_tv.model.BuyMovieTicketDataModelItem
import uz.i_tv.core_tv.model.PurchasedMovieGetFilesDataModel
import uz.i_tv.core_tv.model.RentMovieTicketDataModelItem
import uz.i_tv.core_tv.model.Result2 as Result
import uz.i_tv.core_tv.model.RequestBuyMovie
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.user.UserDataModel
import uz.i_tv.core_tv.repository.BuyMovieRepository
import uz.i_tv.core_tv.repository.user.UserInfoRepository

class BuyMovieVM(
    private val buyMovieRepository: BuyMovieRepository,
    private val userInfoRepository: UserInfoRepository,
) : BaseVM() {
    /**
     * Returns the launched Job. Collection continues until the repository flow completes or
     * viewModelScope is cancelled, so one call can emit several states.
     */
    fun loadBuyMovie(requestBuyMovieDataModel: RequestBuyMovie) = viewModelScope.launch {
        buyMovieRepository.getBuyMovie(requestBuyMovieDataModel).collect {
            when (it) {
                is Result.Empty -> {
                    // Empty is treated as "request in progress", not as an empty result.
                    loadingLiveData.value = true
                }

                is Result.Success -> {
                    loadingLiveData.value = false
                    // Builds a new ResponseBaseModel from the five fields of the success payload,
                    // passed in constructor order.
                    _buyMovieResult.value = ResponseBaseModel(
                        it.data.code,
                        it.data.data,
                        it.data.language,
                        it.data.message,
                        it.data.metaData,
                    )
                }

                is Result.Error -> {
                    loadingLiveData.value = false
                    // Loading is switched off before the error is posted, so an observer reacting
                    // to the error sees loading already false.
                    errorLiveData.value = it.error
                }
            }
        }
    }

    /**
     * The movieId is passed unchanged to the repository; nothing here checks it.
     */
    fun loadBuyTicket(movieId: Int) = viewModelScope.launch {
        buyMovieRepository.getBuyTicket(movieId).collect {
            when (it) {
                is Result.Empty -> {
                    loadingLiveData.value = true
                }

                is Result.Success -> {
                    loadingLiveData.value = false
                    // The whole list replaces the previous value, and its items may be null as the
                    // element type allows.
                    _buyTickets.value = it.data
                }

                is Result.Error -> {
                    loadingLiveData.value = false
                    errorLiveData.value = it.error
                }
            }
        }
    }

    fun loadGetFiles(movieId: Int) = viewModelScope.launch {
        buyMovieRepository.getFiles(movieId).collect {
            when (it) {
                is Result.Empty -> {
                    loadingLiveData.value = true
                }

                is Result.Success -> {
                    loadingLiveData.value = false
                    _purchasedFiles.value = it.data
                }

                is Result.Error -> {
                    loadingLiveData.value = false
                    errorLiveData.value = it.error
                }
            }
        }
    }

    /**
     * Takes no argument and fetches the current user through userInfoRepository instead of
     * buyMovieRepository.
     */
    fun loadGetMe() = viewModelScope.launch {
        userInfoRepository.getMe().collect {
            when (it) {
                is Result.Empty -> {
                    loadingLiveData.value = true
                }

                is Result.Success -> {
                    loadingLiveData.value = false
                    _user.value = it.data
                }

                is Result.Error -> {
                    loadingLiveData.value = false
                    errorLiveData.value = it.error
                }
            }
        }
    }

    /**
     * Follows the same state mapping as loadBuyTicket but fills rentTickets instead.
     */
    fun loadRentTicket(movieId: Int) = viewModelScope.launch {
        buyMovieRepository.getRentTicket(movieId).collect {
            when (it) {
                is Result.Empty -> {
                    loadingLiveData.value = true
                }

                is Result.Success -> {
                    loadingLiveData.value = false
                    _rentTickets.value = it.data
                }

                is Result.Error -> {
                    loadingLiveData.value = false
                    errorLiveData.value = it.error
                }
            }
        }
    }

    /**
     * These fields are declared after the methods, but they are initialised during construction,
     * before any load method can run.
     */
    private val _rentTickets = MutableLiveData<List<RentMovieTicketDataModelItem?>>()
    val rentTickets: LiveData<List<RentMovieTicketDataModelItem?>> get() = _rentTickets

    private val _buyTickets = MutableLiveData<List<BuyMovieTicketDataModelItem?>>()
    val buyTickets: LiveData<List<BuyMovieTicketDataModelItem?>> get() = _buyTickets
    /**
     * Only the buy result uses SingleLiveEvent instead of MutableLiveData. Each purchase response
     * is treated as an event rather than as state kept for later observers.
     */
    private val _buyMovieResult = SingleLiveEvent<ResponseBaseModel<Any>>()
    val buyMovieResult: LiveData<ResponseBaseModel<Any>> get() = _buyMovieResult
    private val _purchasedFiles = MutableLiveData<List<PurchasedMovieGetFilesDataModel>>()
    /**
     * The public getters expose the mutable backing fields only as read-only LiveData.
     */
    val purchasedFiles: LiveData<List<PurchasedMovieGetFilesDataModel>> get() = _purchasedFiles
    private val _user = MutableLiveData<UserDataModel>()
    val user: LiveData<UserDataModel> get() = _user
}

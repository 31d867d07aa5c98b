/*
 * Loads live-TV player data (the channel list, channel details, program guides, timeshift listings
 * and favorite state) from a repository and exposes each result to the UI as observable data.
 * Every loader launches a coroutine in viewModelScope that collects a repository flow and maps its
 * Loading, Success and Error states onto the loading and error streams inherited from BaseVM.
 * Successful payloads go into a separate holder for each purpose. The channel list is requested
 * once when the view model is created, and every other load runs only when the UI calls it. The
 * selected date and favorite status are kept as plain fields that the UI writes and reads back.
 */
package uz.i_tv.media_player.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import base.BaseVM

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import uz.i_tv.core.model.ChannelDataModel
import uz.i_tv.core.model.ChannelsListDataModel
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.content.EpgDataModel
import uz.i_tv.core.model.content.EpgGuideDataModel
import uz.i_tv.core.repository.player.TVPlayerRepository
import uz.i_tv.core.utils.SingleLiveEvent

/**
 * The repository is the only data source, and every loader returns its Job so callers can cancel
 * or join it.
 */
class TVPlayerVM(
    private val repository: TVPlayerRepository
) : BaseVM() {

    private val channelDetails = MutableLiveData<ChannelDataModel>()
    /**
     * The channel list and guide use SingleLiveEvent, while the other results use MutableLiveData,
     * yet all are exposed through plain LiveData getters.
     */
    private val channelsList = SingleLiveEvent<List<ChannelsListDataModel>>()
    private val epgList = MutableLiveData<List<EpgDataModel>>()
    private val timeshiftEpgList = MutableLiveData<List<EpgDataModel>>()
    private val guide = SingleLiveEvent<EpgGuideDataModel>()
    /**
     * This is a plain field, not observable, and it lives with the view model across configuration
     * changes.
     */
    private var selectedDate: String? = null

    fun getTimeshiftEpg(): LiveData<List<EpgDataModel>> = timeshiftEpgList

    fun loadTimeshift(channelId: Int): Job {
        return viewModelScope.launch {
            // The loading flag is one stream shared by every loader, so with overlapping requests
            // it shows whatever state the most recent emission from any of them set.
            repository.getTimeshift(channelId).collect {
                when (it) {
                    is Result.Loading -> {
                        loadingLiveData().value = true
                    }
                    is Result.Success -> {
                        loadingLiveData().value = false
                        // A Success whose payload is null leaves the previous timeshift list in
                        // place instead of clearing it.
                        if (it.data.data != null)
                            timeshiftEpgList.value = it.data.data!!
                    }
                    is Result.Error -> {
                        loadingLiveData().value = false
                        errorLiveData().value = it.error
                    }
                }
            }
        }
    }

    /**
     * The getter is declared before its backing field, which works because it can only be called
     * after construction has initialised isFavorite.
     */
    fun getIsFavorite(): LiveData<Boolean> = isFavorite

    private val isFavorite = SingleLiveEvent<Boolean>()

    fun checkIsFavorite(moduleId: Int, channelId: Int): Job {
        return viewModelScope.launch {
            repository.isFavorite(moduleId, channelId).collect {
                when (it) {
                    is Result.Loading -> {
                        loadingLiveData().value = true
                    }
                    is Result.Success -> {
                        loadingLiveData().value = false
                        if (it.data.data != null)
                            // Only the favoriteStatus flag of the response payload is published. A
                            // null payload publishes nothing.
                            isFavorite.value = it.data.data!!.favoriteStatus
                    }
                    is Result.Error -> {
                        loadingLiveData().value = false
                        errorLiveData().value = it.error
                    }
                }
            }
        }
    }

    fun removeFavorite(moduleId: Int, channelId: Int): Job {
        return viewModelScope.launch {
            repository.removeFavorite(moduleId, channelId).collect {
                when (it) {
                    is Result.Loading -> {
                        loadingLiveData().value = true
                    }
                    is Result.Success -> {
                        loadingLiveData().value = false
                        // On success the state is set locally to false without asking the server
                        // again; addFavorite mirrors this with true.
                        isFavorite.value = false
                    }
                    is Result.Error -> {
                        loadingLiveData().value = false
                        errorLiveData().value = it.error
                    }
                }
            }
        }
    }

    fun getSelectedDate(): String? = selectedDate

    fun setSelectedDate(selectedDate: String?) {
        this.selectedDate = selectedDate
    }

    fun addFavorite(moduleId: Int, channelId: Int): Job {
        return viewModelScope.launch {
            repository.addFavorite(moduleId, channelId).collect {
                when (it) {
                    is Result.Loading -> {
                        loadingLiveData().value = true
                    }
                    is Result.Success -> {
                        loadingLiveData().value = false
                        isFavorite.value = true
                    }
                    is Result.Error -> {
                        loadingLiveData().value = false
                        errorLiveData().value = it.error
                    }
                }
            }
        }
    }

    /**
     * This is separate from the isFavorite stream, and none of the favorite calls update it. It
     * holds only what setFavoriteStatus was last given.
     */
    private var favoriteStatus : Boolean? = null

    fun getFavoriteStatus(): Boolean? = favoriteStatus

    fun setFavoriteStatus(favoriteStatus: Boolean?) {
        this.favoriteStatus = favoriteStatus
    }

    fun getChannelsList(): LiveData<List<ChannelsListDataModel>> = channelsList

    /**
     * It is private and called only from init, so the list is fetched once per view model
     * instance.
     */
    private fun loadAllChannelList(): Job {
        return viewModelScope.launch {
            repository.getAllChannelList().collect {
                when (it) {
                    is Result.Loading -> {
                        loadingLiveData().value = true
                    }
                    is Result.Success -> {
                        loadingLiveData().value = false
                        // Any response code other than 200 is reported as an error
                        if (it.data.code != null && it.data.code == 200)
                            // For example, code 200 posts the list, code 404 posts ErrorModel(404,
                            // message), and a missing code becomes ErrorModel(-1, message).
                            channelsList.value = it.data.data
                        else
                            errorLiveData().value =
                                ErrorModel(
                                    code = it.data.code ?: -1,
                                    message = it.data.message
                                )
                    }
                    is Result.Error -> {
                        loadingLiveData().value = false
                        errorLiveData().value = it.error
                    }
                }
            }
        }
    }

    fun loadEpg(channelId: Int): Job {
        return viewModelScope.launch {
            repository.getEpg(channelId).collect {
                when (it) {
                    is Result.Loading -> {
                        loadingLiveData().value = true
                    }
                    is Result.Success -> {
                        loadingLiveData().value = false
                        // This follows the same rule as the timeshift loader: a null payload keeps
                        // the last EPG list.
                        if (it.data.data != null)
                            epgList.value = it.data.data!!
                    }
                    is Result.Error -> {
                        loadingLiveData().value = false
                        errorLiveData().value = it.error
                    }
                }
            }
        }
    }

    /**
     * The date and time strings are passed to the repository unchanged.
     */
    fun loadGuide(channelId: Int, date: String, time: String): Job {
        return viewModelScope.launch {
            repository.getGuide(channelId, date, time).collect {
                when (it) {
                    is Result.Loading -> {
                        loadingLiveData().value = true
                    }
                    is Result.Success -> {
                        loadingLiveData().value = false
                        if (it.data.data != null)
                            // The result goes to the guide event holder, and a null payload leaves
                            // it untouched.
                            guide.value = it.data.data!!
                    }
                    is Result.Error -> {
                        loadingLiveData().value = false
                        errorLiveData().value = it.error
                    }
                }
            }
        }
    }

    fun loadChannelDetails(channelId: Int): Job {
        return viewModelScope.launch {
            repository.getChannelDetails(channelId).collect {
                when (it) {
                    is Result.Loading -> {
                        loadingLiveData().value = true
                    }
                    is Result.Success -> {
                        loadingLiveData().value = false
                        if (it.data.data != null)
                            // Channel details are replaced only when the payload is present.
                            // Errors go to the shared error stream.
                            channelDetails.value = it.data.data!!
                    }
                    is Result.Error -> {
                        loadingLiveData().value = false
                        errorLiveData().value = it.error
                    }
                }
            }
        }
    }

    fun getEpgList(): LiveData<List<EpgDataModel>> = epgList

    fun getChannelDetails(): LiveData<ChannelDataModel> = channelDetails

    /**
     * This runs after all the property initialisers above, so every holder exists before the first
     * channel-list emission is written.
     */
    init {
        loadAllChannelList()
    }

    fun getGuide(): LiveData<EpgGuideDataModel> = guide
}

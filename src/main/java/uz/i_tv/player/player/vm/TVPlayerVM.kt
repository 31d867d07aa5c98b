/*
 * Backs the TV player screen by loading the channel list, channel details, the guide, EPG days and
 * items, and favorite status from TVPlayerRepository into LiveData. Most fetch methods launch a
 * coroutine in viewModelScope that collects a Result flow from the repository. Loading sets the
 * inherited mutableLoading flag to true, Success sets it to false and publishes the data, and
 * Error sets it to false and forwards the error to mutableErrors. Every request writes the same
 * loading flag, so whichever Result arrives last decides its value. The plain vars hold screen
 * settings that outlive the view because the ViewModel does.
 */
package uz.i_tv.player.player.vm

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.ChannelDataModel
import uz.i_tv.core.model.ChannelsListDataModel
import uz.i_tv.core.model.EpgDaysDataModel
import uz.i_tv.core.model.EpgItemsOfDayItem
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.StatusDataModel
import uz.i_tv.core.model.content.EpgDataModel
import uz.i_tv.core.model.content.EpgGuideDataModel
import uz.i_tv.core.repository.player.TVPlayerRepository
import uz.i_tv.core.utils.SingleLiveEvent

class TVPlayerVM(private val repository: TVPlayerRepository) : BaseViewModel() {

    /**
     * Channel details and favorite results use SingleLiveEvent, while the channel list uses plain
     * MutableLiveData, which keeps its last value for any later observer.
     */
    private val _channelDetailLiveData = SingleLiveEvent<ChannelDataModel>()
    val channelDetailLiveData: LiveData<ChannelDataModel> = _channelDetailLiveData
    private val _channelsListLiveData = MutableLiveData<List<ChannelsListDataModel>>()
    val channelsListLiveData: LiveData<List<ChannelsListDataModel>> = _channelsListLiveData
    private val epgDataList = MutableLiveData<List<EpgDataModel>?>()
    private val epgCurrentList = MutableLiveData<List<EpgDataModel?>>()
    private val _guideLiveData = SingleLiveEvent<EpgGuideDataModel>()
    val guideLiveData: LiveData<EpgGuideDataModel> = _guideLiveData
    private val _favoriteLiveData = SingleLiveEvent<Boolean>()
    val favoriteLiveData: LiveData<Boolean> = _favoriteLiveData
    private val statusLiveData = SingleLiveEvent<StatusDataModel>()
    private val _epgDaysLiveData = SingleLiveEvent<EpgDaysDataModel>()
    val epgDaysLiveData: LiveData<EpgDaysDataModel> = _epgDaysLiveData
    private val _epgItemsLiveData = SingleLiveEvent<List<EpgItemsOfDayItem>>()
    val epgItemsLiveData: LiveData<List<EpgItemsOfDayItem>> = _epgItemsLiveData

    /**
     * The favorite methods below report through favoriteLiveData and never write this var, so it
     * changes only when a caller assigns it.
     */
    var favoriteStatus: Boolean? = null
    var isGuideEnabled = true
    var isEpgEnabled = true
    var currentChannelName: String? = null

    // The player screen's state, kept here across rotations.
    var isPortrait = false
    var streamUrl: String? = null
    var isLive = true
    var isLiveGhost: Boolean? = null

    /**
     * The channel list is requested once, when the ViewModel is built. Observers of
     * channelsListLiveData get it without calling anything, and it is not reloaded on rotation.
     */
    init {
        getAllChannelList()
    }

    /**
     * This returns a shared flow instead of posting to LiveData. SharingStarted.Lazily starts the
     * upstream at the first subscriber and keeps it running until viewModelScope ends. Each call
     * builds a new flow with its own upstream, and with shareIn's default of no replay, a late
     * subscriber misses values already emitted.
     */
    suspend fun getChannelDetail(channelId: Int): SharedFlow<Result<ChannelDataModel>> =
        repository.getChannelDetails(channelId)
            .shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * On Error, _channelsListLiveData keeps its previous list, so the screen still shows the last
     * good data.
     */
    private fun getAllChannelList() = viewModelScope.launch {
        repository.getChannelsList().collect {
            when (it) {
                is Result.Success -> {
                    mutableLoading.value = false
                    _channelsListLiveData.value = it.data
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }

                is Result.Loading -> mutableLoading.value = true
            }
        }
    }

    /**
     * The timestamp may be null and is passed to the repository unchanged. Results go to
     * _epgItemsLiveData and replace the whole list.
     */
    fun getEpgItemsOfDays(channelId: Int, timeDifference: Int, timestamp: Int?) =
        viewModelScope.launch {
            repository.getEpgItemsOfDay(channelId, timeDifference, timestamp).collect {
                when (it) {
                    is Result.Success -> {
                        mutableLoading.value = false
                        _epgItemsLiveData.value = it.data
                    }

                    is Result.Error -> {
                        mutableLoading.value = false
                        mutableErrors.value = it.error
                    }

                    is Result.Loading -> mutableLoading.value = true
                }
            }
        }


    /**
     * The guide for the given time is fetched and, on success, posted to _guideLiveData. A null
     * time is passed through as is.
     */
    fun getGuide(channelId: Int, time: Int?) = viewModelScope.launch {
        repository.getGuide(channelId, time).collect {
            when (it) {
                is Result.Success -> {
                    mutableLoading.value = false
                    _guideLiveData.value = it.data
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }

                is Result.Loading -> mutableLoading.value = true
            }
        }
    }

    fun getGuideDays(channelId: Int, timeDifference: Int) = viewModelScope.launch {

        // The message is the simple name of Int's boxed Java class followed by the id, so
        // channelId 5 logs "Integer 5".
        Log.d("UPDATE_EPG_LIST_VM", Int::class.javaObjectType.simpleName + " " + channelId)

        repository.getGuideDays(channelId, timeDifference).collect {
            when (it) {
                is Result.Success -> {
                    mutableLoading.value = false
                    _epgDaysLiveData.value = it.data
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }

                is Result.Loading -> mutableLoading.value = true
            }
        }
    }

    /**
     * Only the favoriteStatus field of the response is posted, and favoriteStatus on this
     * ViewModel stays unchanged.
     */
    fun isFavorite(moduleId: Int, channelId: Int) = viewModelScope.launch {
        repository.isFavoriteChannel(moduleId, channelId).collect {
            when (it) {
                is Result.Success -> {
                    mutableLoading.value = false
                    _favoriteLiveData.value = it.data.favoriteStatus
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }

                is Result.Loading -> mutableLoading.value = true
            }
        }
    }

    /**
     * On success, false is posted without reading the response body. On Error, favoriteLiveData is
     * left as it was, so the UI keeps its earlier state.
     */
    fun removeFavorite(moduleId: Int, channelId: Int) = viewModelScope.launch {
        repository.removeFavoriteChannel(moduleId, channelId).collect {
            when (it) {
                is Result.Success -> {
                    mutableLoading.value = false
                    _favoriteLiveData.value = false
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }

                is Result.Loading -> mutableLoading.value = true
            }
        }
    }

    /**
     * This mirrors removeFavorite: true is posted on success, and nothing is posted on Error.
     */
    fun addFavorite(moduleId: Int, channelId: Int) = viewModelScope.launch {
        repository.addFavoriteChannel(moduleId, channelId).collect {
            when (it) {
                is Result.Success -> {
                    mutableLoading.value = false
                    _favoriteLiveData.value = true
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }

                is Result.Loading -> mutableLoading.value = true
            }
        }
    }

    /**
     * Unlike getChannelDetail, this collects the flow itself and posts the data to
     * _channelDetailLiveData, updating the shared loading and error state along the way.
     */
    fun getChannelDetails(channelId: Int) = viewModelScope.launch {
        repository.getChannelDetails(channelId).collect {
            when (it) {
                is Result.Success -> {
                    mutableLoading.value = false
                    _channelDetailLiveData.value = it.data
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }

                is Result.Loading -> mutableLoading.value = true
            }
        }
    }
}

/*
 * Player-screen state holder that turns repository flows for channels, EPG guides, guide days,
 * favorites and status into LiveData the screen observes. Each loader launches a coroutine in
 * viewModelScope and collects one repository flow. It maps Empty to a loading flag, Success to a
 * data holder and Error to an error holder, and both of those holders come from the base class.
 * The caller can cancel the returned Job. Title, favorite status and category are plain fields
 * that are set and read directly, with no LiveData around them.
 */
package uz.i_tv.media_player_tv.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import uz.i_tv.core_tv.core.BaseViewModel as BaseVM
import app.settings.SingleLiveEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.shareIn
import uz.i_tv.core_tv.model.ChannelDataModel
import uz.i_tv.core_tv.model.ChannelsListDataModel
import uz.i_tv.core_tv.model.EpgDaysDataModel
import uz.i_tv.core_tv.model.EpgItemsOfDayItem
import uz.i_tv.core_tv.model.RequestGetStatus
import uz.i_tv.core_tv.model.Result2 as Result
import uz.i_tv.core_tv.model.StatusDataModel
import uz.i_tv.core_tv.model.content.EpgDataModel
import uz.i_tv.core_tv.model.content.EpgGuideDataModel
import uz.i_tv.core_tv.repository.player.TVPlayerRepository

/**
 * The repository is the only data source, and every network result reaches observers through the
 * fields below.
 */
class TVPlayerVM(
    private val repository: TVPlayerRepository
) : BaseVM() {

    /**
     * A MutableLiveData keeps its last value, so an observer that attaches after a load still
     * receives the latest channel details.
     */
    private val channelDetailLiveData = MutableLiveData<ChannelDataModel>()
    /**
     * The channel list, guide, favorite state and EPG day holders are SingleLiveEvent instances
     * from the app's settings package, not plain MutableLiveData.
     */
    private val channelsListLiveData = SingleLiveEvent<List<ChannelsListDataModel>>()
    private val epgDataList = MutableLiveData<List<EpgDataModel>>()
    private val epgDataListSecondary = MutableLiveData<List<EpgDataModel>>()
    private val guideLiveData = SingleLiveEvent<EpgGuideDataModel>()
    /**
     * Three methods feed this one holder: isFavorite posts the server's answer, addFavorite posts
     * true and removeFavorite posts false.
     */
    private val favoriteState = SingleLiveEvent<Boolean>()
    private val epgDaysLiveData = SingleLiveEvent<EpgDaysDataModel>()
    private val epgItemsOfDayLiveData = SingleLiveEvent<List<EpgItemsOfDayItem>>()

    /**
     * Uses shareIn with SharingStarted.Eagerly and replay 0, so the upstream starts at once in
     * viewModelScope. Values emitted before a subscriber attaches are not replayed, and each call
     * starts a new upstream collection.
     */
    suspend fun loadGetStatus(request: RequestGetStatus): SharedFlow<Result<StatusDataModel>> {
        return repository.getChannelStatus(request).shareIn(
            viewModelScope,
            SharingStarted.Eagerly,
            0
        )

    }

    fun getGuideLiveData(): LiveData<EpgGuideDataModel> = guideLiveData

    fun getEpgDaysLiveData(): LiveData<EpgDaysDataModel> = epgDaysLiveData

    fun getEpgItemsOfDayLiveData(): LiveData<List<EpgItemsOfDayItem>> = epgItemsOfDayLiveData

    /**
     * The timestamp may be null and is passed to the repository unchanged.
     */
    fun getEpgItemsOfDays(channelId: Int, timeDifference: Int, timestamp: Int?) = viewModelScope.launch {
        repository.getEpgItemsOfDay(channelId, timeDifference, timestamp).collect {
            // The loading flag is shared by all loaders, so a result from one request clears it
            // even while another request is still running.
            when (it) {
                is Result.Empty -> loadingLiveData.value = true
                is Result.Success -> {
                    loadingLiveData.value = false
                    epgItemsOfDayLiveData.value = it.data
                }

                is Result.Error -> {
                    loadingLiveData.value = false
                    // The error value is taken from the Error result as is, and the holder for
                    // this loader keeps its previous value.
                    errorLiveData.value = it.error
                }
            }
        }
    }

    /**
     * Loads the guide for one channel from startAt and publishes it through guideLiveData.
     */
    fun getGuide(channelId: Int, startAt: Int) = viewModelScope.launch {
        repository.getGuide(channelId, startAt).collect {
            when (it) {
                is Result.Empty -> loadingLiveData.value = true
                is Result.Success -> {
                    loadingLiveData.value = false
                    guideLiveData.value = it.data
                }

                is Result.Error -> {
                    loadingLiveData.value = false
                    errorLiveData.value = it.error
                }
            }
        }
    }

    /**
     * Publishes the list of guide days, using the same Empty/Success/Error handling as the other
     * loaders.
     */
    fun getGuideDays(channelId: Int, timeDifference: Int) = viewModelScope.launch {
        repository.getGuideDays(channelId, timeDifference).collect {
            when (it) {
                is Result.Empty -> loadingLiveData.value = true
                is Result.Success -> {
                    loadingLiveData.value = false
                    epgDaysLiveData.value = it.data
                }

                is Result.Error -> {
                    loadingLiveData.value = false
                    errorLiveData.value = it.error
                }
            }
        }
    }

    /**
     * These plain fields live as long as the ViewModel, so they survive configuration changes.
     * They are separate from favoriteState, and setting one does not update the other.
     */
    private var currentTitle: String? = null
    private var favoriteStatus: Boolean? = null
    fun getCurrentTitle(): String? = currentTitle
    fun getFavoriteStatus(): Boolean? = favoriteStatus

    fun getFavoriteStateLiveData(): LiveData<Boolean> = favoriteState

    /**
     * Sets the loading flag on Empty, then publishes the favorite flag read from the response
     * body.
     */
    fun isFavorite(moduleId: Int, channelId: Int) = viewModelScope.launch {
        repository.isFavoriteChannel(
            moduleId = moduleId,
            channelId = channelId
        ).collect {
            when(it) {
                is Result.Empty -> loadingLiveData.value = true
                is Result.Success -> {
                    loadingLiveData.value = false
                    // Posts null when the response carries no data
                    favoriteState.value = it.data.data?.favoriteStatus
                }

                is Result.Error -> {
                    loadingLiveData.value = false
                    errorLiveData.value = it.error
                }
            }
        }
    }

    fun removeFavorite(moduleId: Int, channelId: Int) = viewModelScope.launch {
        repository.removeFavoriteChannel(
            moduleId = moduleId,
            channelId = channelId
        ).collect {
            when (it) {
                is Result.Empty -> loadingLiveData.value = true
                is Result.Success -> {
                    loadingLiveData.value = false
                    // Posts false as soon as the call succeeds, without reading the response body.
                    favoriteState.value = false
                }

                is Result.Error -> {
                    loadingLiveData.value = false
                    errorLiveData.value = it.error
                }
            }
        }
    }

    fun setCurrentTitle(title: String?) {
        this.currentTitle = title
    }

    fun setFavoriteStatus(status: Boolean?) {
        this.favoriteStatus = status
    }

    /**
     * Mirrors removeFavorite, but on success it posts true to favoriteState.
     */
    fun addFavorite(moduleId: Int, channelId: Int) = viewModelScope.launch {
        repository.addFavoriteChannel(
            moduleId = moduleId,
            channelId = channelId
        ).collect {
            when (it) {
                is Result.Empty -> loadingLiveData.value = true
                is Result.Success -> {
                    loadingLiveData.value = false
                    favoriteState.value = true
                }

                is Result.Error -> {
                    loadingLiveData.value = false
                    errorLiveData.value = it.error
                }
            }
        }
    }

    /**
     * Stays 1 until setCategoryId is called.
     */
    private var categoryId = 1

    /** The category the player was opened with (intent "test_category_id"). */
    fun setCategoryId(categoryId: Int) {
        this.categoryId = categoryId
    }

    /**
     * Loads the channel list for the category passed in as the argument, not the stored categoryId
     * field.
     */
    fun getAllChannelList(categoryId: Int) = viewModelScope.launch {
        repository.getChannelsList(categoryId).collect {
            when (it) {
                is Result.Empty -> loadingLiveData.value = true
                is Result.Success -> {
                    loadingLiveData.value = false
                    channelsListLiveData.value = it.data
                }

                is Result.Error -> {
                    loadingLiveData.value = false
                    errorLiveData.value = it.error
                }
            }
        }
    }

    fun getChannelsListLiveData(): LiveData<List<ChannelsListDataModel>> = channelsListLiveData

    /**
     * Publishes the details through channelDetailLiveData. Because that holder keeps its last
     * value, observers that attach later still see the latest details.
     */
    fun getChannelDetails(channelId: Int) = viewModelScope.launch {
        repository.getChannelDetails(channelId).collect {
            when (it) {
                is Result.Empty -> loadingLiveData.value = true
                is Result.Success -> {
                    loadingLiveData.value = false
                    channelDetailLiveData.value = it.data
                }

                is Result.Error -> {
                    loadingLiveData.value = false
                    errorLiveData.value = it.error
                }
            }
        }
    }

    fun getChannelDetailLiveData(): LiveData<ChannelDataModel> = channelDetailLiveData
}

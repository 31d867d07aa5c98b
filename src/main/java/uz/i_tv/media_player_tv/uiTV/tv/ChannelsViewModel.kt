/*
 * Keeps a channel repository and private holders for channel categories, channel lists,
 * per-channel data and a status result, on top of BaseViewModel.
 */
package uz.i_tv.media_player_tv.uiTV.tv

import androidx.lifecycle.MutableLiveData

import uz.i_tv.core_tv.core.BaseViewModel
import app.settings.SingleLiveEvent

import uz.i_tv.core_tv.model.ChannelCategory
import uz.i_tv.core_tv.model.ChannelDataModel
import uz.i_tv.core_tv.model.ChannelsListDataModel
import uz.i_tv.core_tv.model.StatusDataModel
import uz.i_tv.core_tv.repository.ChannelsRepository

class ChannelsViewModel(
    private val channelsRepository: ChannelsRepository
) : BaseViewModel() {
    private val channelsLiveData = MutableLiveData<List<ChannelCategory>>()
    /**
     * The list and status holders use SingleLiveEvent, while the category and channel data holders
     * use MutableLiveData.
     */
    private val channelsListFlow = SingleLiveEvent<List<ChannelsListDataModel>>()
    private val channelDataLiveData = MutableLiveData<List<ChannelDataModel>>()
    private val statusFlow = SingleLiveEvent<StatusDataModel>()
}

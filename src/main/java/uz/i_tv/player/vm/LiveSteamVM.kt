/*
 * Loads a live stream list, one stream's details and a purchase result from the repository, and
 * publishes them as LiveData for the screen. Each loader collects a repository flow of Result
 * values in viewModelScope. Loading raises the inherited loadingState, and Error clears it and
 * forwards the error to errorEvent. Success clears it, then either posts the data or builds an
 * ErrorModel from the response code and message. All loaders share loadingState, so it shows
 * whichever flow emitted last.
 */
package uz.i_tv.player.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.RequestStreamIdModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.liveStream.LiveStreamDetailDataModel
import uz.i_tv.core.model.liveStream.LiveStreamListModel
import uz.i_tv.core.model.user.UserDataModel
import uz.i_tv.core.repository.liveStream.LiveStreamRepsitory
import uz.i_tv.core.utils.SingleLiveEvent

class LiveSteamVM(private val liveStreamRepo: LiveStreamRepsitory) : BaseViewModel() {
  /* ------------------------------------------------------------------ */
  /* LIVE BAZA                                                          */
  /* ------------------------------------------------------------------ */
  private val liveActive = MutableLiveData(0)

  private val userData = SingleLiveEvent<UserDataModel>()

  private val _streamList = MutableLiveData<LiveStreamListModel>()
  /**
   * Read-only view of _streamList; only loadLiveStreamList writes it.
   */
  val streamList: LiveData<LiveStreamListModel> get() = _streamList

  private val _streamDetail = MutableLiveData<LiveStreamDetailDataModel>()
  val streamDetail: LiveData<LiveStreamDetailDataModel> get() = _streamDetail

  private val _buyResponse = MutableLiveData<ResponseBaseModel<Any>>()
  val buyResponse: LiveData<ResponseBaseModel<Any>> get() = _buyResponse

  /* ------------------------------------------------------------------ */
  /* Live stream ro‘yxatini yuklash                                    */
  /* ------------------------------------------------------------------ */

  fun loadLiveStreamList() = viewModelScope.launch {
    // Every call launches a new collection, so repeated calls run side by side; the returned Job
    // lets the caller cancel one.
    liveStreamRepo.getLiveStreamList()
      .collect { result ->
        when (result) {
          is Result.Loading -> loadingState.value = true
          is Result.Success -> {
            loadingState.value = false
            // A Success can still carry an API failure: only code 200 with both data and metaData
            // present yields a list, e.g. code 200 with null metaData goes to errorEvent instead.
            if (result.data.code == 200) {
              val list = result.data.data
              val meta = result.data.metaData
              if (list != null && meta != null)
                _streamList.value = LiveStreamListModel(list, meta)
              else errorEvent.value =
                ErrorModel(result.data.code!!, result.data.message)
            } else errorEvent.value =
              ErrorModel(result.data.code!!, result.data.message)
          }

          is Result.Error -> {
            loadingState.value = false
            errorEvent.value = result.error
          }
        }
      }
  }

  var page = 1 //Page list

  /* ------------------------------------------------------------------ */
  /* Bitta stream batafsil                                             */
  /* ------------------------------------------------------------------ */
  fun loadLiveStreamDetail(streamId: Int) = viewModelScope.launch {
    liveStreamRepo.getLiveStreamDetail(streamId)
      .collect { result ->
        when (result) {
          is Result.Loading -> loadingState.value = true
          is Result.Success -> {
            loadingState.value = false
            val code = result.data.code
            // Detail is posted only for code 200 with non-null data; anything else becomes an
            // ErrorModel built from the response code and message.
            if (code == 200 && result.data.data != null)
              _streamDetail.value = result.data.data
            else errorEvent.value =
              ErrorModel(result.data.code!!, result.data.message)
          }

          is Result.Error -> {
            loadingState.value = false
            errorEvent.value = result.error
          }
        }
      }
  }

  var isBuyStarted = false

  var isLastPage = false
    private set

  /**
   * The buy response body is posted unchanged whatever its code, so observers of buyResponse must
   * check the code themselves.
   */
  fun loadBuyLiveStream(streamId: RequestStreamIdModel) = viewModelScope.launch {
    liveStreamRepo.getBuyLiveStream(streamId)
      .collect { result ->
        when (result) {
          is Result.Loading -> loadingState.value = true
          is Result.Success -> {
            loadingState.value = false
            if (result != null)
              _buyResponse.value = result.data
            else errorEvent.value =
              ErrorModel(result.data.code!!, result.data.message)
          }

          is Result.Error -> {
            loadingState.value = false
            errorEvent.value = result.error
          }
        }
      }
  }

  suspend fun loadGetMe(): SharedFlow<Result<UserDataModel>> {
    // SharingStarted.Lazily starts the repository flow at the first subscriber and keeps it
    // running until viewModelScope is cancelled; each call builds a new shared flow with its own
    // upstream.
    return liveStreamRepo.getMe().shareIn(viewModelScope, SharingStarted.Lazily)
  }
}

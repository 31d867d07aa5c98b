/*
 * Holds the promo-code screen's paged coupon list and the outcome of activating a code. The list
 * pages in 50-row pages and starts as soon as the view model exists. loadActiviteCode collects the
 * repository's activation flow and maps each Result2 state onto the loading and error LiveData
 * inherited from BaseViewModel, or onto codeResult, which the dialog observes.
 */
package uz.i_tv.player_tv.ui.page_profile.promocode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import uz.i_tv.core_tv.core.BaseViewModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import uz.i_tv.core_tv.model.ErrorModel2
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.authDevice.RequestCodeModel
import uz.i_tv.core_tv.model.coupons.CouponsListDataModel
import uz.i_tv.core_tv.repository.user.CouponsDataSource
import uz.i_tv.core_tv.repository.user.CouponsRepository

class PromoCodeVM(
    private val repository: CouponsRepository,
    private val dataSource: CouponsDataSource
) : BaseViewModel() {

    private val mutableCodeResult = MutableLiveData<ResponseBaseModel<Any>>()
    /**
     * Read-only view so only this view model can publish results.
     */
    val codeResult: LiveData<ResponseBaseModel<Any>> get() = mutableCodeResult

    val pagingData: SharedFlow<PagingData<CouponsListDataModel>> = Pager(
        config = PagingConfig(pageSize = 50, initialLoadSize = 50),
        pagingSourceFactory = { dataSource.copy() }
    ).flow
        .cachedIn(viewModelScope)
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)


    /**
     * Each call launches its own coroutine in viewModelScope, cancelled when the view model is
     * cleared; overlapping calls run side by side.
     */
    fun loadActiviteCode(requestCode: RequestCodeModel) = viewModelScope.launch {
        repository.activateCoupon(requestCode).collect { result ->
            when (result) {
                is Result2.Empty -> {
                    // Empty is treated as the request still being in progress.
                    loadingLiveData.value = true
                }

                is Result2.Success -> {
                    loadingLiveData.value = false
                    // Only code 200 publishes a result. Any other code is posted as an error with
                    // the server's message.
                    if (result.data.code == 200) {
                        mutableCodeResult.value = ResponseBaseModel(
                            result.data.code,
                            result.data.data,
                            result.data.language,
                            result.data.message,
                            result.data.metaData
                        )
                    } else {
                        // A null code becomes 0: code 400 with message m gives ErrorModel2(400,
                        // m), and a null code gives ErrorModel2(0, m).
                        errorLiveData.value = ErrorModel2(result.data.code ?: 0, result.data.message)
                    }
                }

                is Result2.Error -> {
                    loadingLiveData.value = false
                    // The repository's error object is forwarded unchanged.
                    errorLiveData.value = result.error
                }
            }
        }
    }
}

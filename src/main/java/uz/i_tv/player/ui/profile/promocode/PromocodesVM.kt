/*
 * Holds promo code state for the profile screens: a paged list of coupons and the activation
 * request. The list is cached in viewModelScope and exposed as a StateFlow that starts empty and
 * begins loading on first collection, so collectors that return while the view model lives get the
 * same pages. activatePromoCode collects the repository's Result flow and maps it onto
 * activationResult and onto the loading and error LiveData that BaseViewModel provides.
 */
package uz.i_tv.player.ui.profile.promocode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.authDevice.RequestCodeModel
import uz.i_tv.core.model.coupons.CouponsListDataModel
import uz.i_tv.core.repository.user.CouponsDataSource
import uz.i_tv.core.repository.user.CouponsRepository

class PromocodesVM(
    private val promoCodesRepository: CouponsRepository,
    private val dataSource: CouponsDataSource
) : BaseViewModel() {

    /**
     * Only code-200 responses are written here, so observers can treat any value as a success.
     */
    private val _activationResult = MutableLiveData<ResponseBaseModel<Any>>()
    val activationResult: LiveData<ResponseBaseModel<Any>>
        get() = _activationResult

    /**
     * The Pager calls this factory on every refresh, and dataSource.newInstance() gives it a new source,
     * since a PagingSource cannot be reused after invalidation.
     */
    val promoCodes: StateFlow<PagingData<CouponsListDataModel>> =
        Pager(
            PagingConfig(
                pageSize = 20,
                initialLoadSize = 20,
            )
        ) { dataSource.newInstance() }
            .flow
            .cachedIn(viewModelScope)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue = PagingData.empty()
            )


    /**
     * Each call launches its own coroutine and returns its Job. Earlier requests are not
     * cancelled, so overlapping taps each post their own outcome.
     */
    fun activatePromoCode(requestCode: RequestCodeModel) = viewModelScope.launch {
        promoCodesRepository.activateCoupon(requestCode).collect {
            when (it) {
                is Result.Loading -> {
                    // setValue is allowed here because viewModelScope runs on the main dispatcher,
                    // and collect delivers values in the collector's context.
                    mutableLoading.setValue(true)
                }

                is Result.Success -> {
                    mutableLoading.setValue(false)
                    // A Success whose code is not 200 is posted as an error with the server's message.
                    if (it.data.code == 200) {
                        _activationResult.setValue(
                            ResponseBaseModel(
                                it.data.code,
                                it.data.data,
                                it.data.language,
                                it.data.message,
                                it.data.metaData
                            )
                        )
                    } else {
                        // A missing code becomes 0. For example, a response with a null code and
                        // message "X" is posted as ErrorModel(0, "X").
                        mutableErrors.setValue(ErrorModel(it.data.code ?: 0, it.data.message))
                    }
                }

                is Result.Error -> {
                    // Loading is cleared before the error is posted, as in the Success branch, so
                    // the progress bar hides whatever the outcome.
                    mutableLoading.setValue(false)
                    mutableErrors.setValue(it.error)
                }
            }
        }
    }
}

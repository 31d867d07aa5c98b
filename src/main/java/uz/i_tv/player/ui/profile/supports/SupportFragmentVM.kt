/*
 * Exposes a paged FAQ list and passes askFAQ and checkIp repository results into LiveData. The
 * pager loads pages of ten, caches them in the view model scope and shares them as a state flow
 * that starts on first collection and begins with empty paging data. Both repository calls collect
 * a Result flow and drive the inherited loading and error fields.
 */
package uz.i_tv.player.ui.profile.supports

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
import uz.i_tv.core.model.CheckIpDataModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.supports.FAQDataModel
import uz.i_tv.core.model.supports.FAQRequestBody
import uz.i_tv.core.model.supports.FAQResponseBody
import uz.i_tv.core.repository.supports.SupportDataSource
import uz.i_tv.core.repository.supports.SupportsRepository
import uz.i_tv.core.utils.SingleLiveEvent

class SupportFragmentVM(
    private val supportsRepository: SupportsRepository,
    private val dataSource: SupportDataSource
) : BaseViewModel() {

    /**
     * Starts as null, so observers receive null until a question has been answered successfully.
     */
    private val faqResponse: MutableLiveData<FAQResponseBody?> = MutableLiveData(null)
    val faqResponseData: LiveData<FAQResponseBody?> get() = faqResponse

    private val checkIp = SingleLiveEvent<CheckIpDataModel?>()
    val checkIpData: LiveData<CheckIpDataModel?> get() = checkIp

    // Paged FAQ list, cached in the view model scope and exposed as a state flow
    val faqPagingData: StateFlow<PagingData<FAQDataModel>> = Pager(
        config = PagingConfig(
            pageSize = 10,
            initialLoadSize = 10
        ),
        pagingSourceFactory = { dataSource.copy() }
    ).flow
        .cachedIn(viewModelScope)
        .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    /**
     * Each call launches a new coroutine in the view model scope; repeated calls run side by side,
     * and the last success to arrive sets faqResponse.
     */
    fun askFAQ(name: String, email: String, text: String) = viewModelScope.launch {
        supportsRepository.askFAQ(FAQRequestBody(name, email, text)).collect {
            when (it) {
                is Result.Error -> {
                    // Loading is reset on error as well as on success, so a failed request never
                    // leaves the flag stuck at true.
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }

                is Result.Loading -> mutableLoading.value = true
                is Result.Success -> {
                    mutableLoading.value = false
                    faqResponse.value = it.data
                }
            }
        }
    }

    fun loadCheckIp() = viewModelScope.launch {
        supportsRepository.checkIp().collect {
            when (it) {
                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }

                is Result.Loading -> mutableLoading.value = true
                is Result.Success -> {
                    mutableLoading.value = false
                    // Unlike faqResponse, checkIp is created without an initial value, so
                    // observers receive nothing until the first successful check.
                    checkIp.value = it.data
                }
            }
        }
    }
}

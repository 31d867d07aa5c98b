/*
 * Turns repository flows for promo-code activation and paged promo-code listing into LiveData for
 * a screen. Each load method collects a Result flow in viewModelScope. Loading sets the inherited
 * loading flag. Success clears the flag and publishes only on code 200, otherwise raising
 * errorEvent, and Error clears the flag and forwards the error. Both methods share loading and
 * errorEvent but write to separate LiveData.
 */
package uz.i_tv.player.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.launch
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.PromocodesListModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.authDevice.RequestCodeModel
import uz.i_tv.core.repository.user.CouponsRepository

class PromocodesVM(private val repository: CouponsRepository) : BaseViewModel() {

    /**
     * Each page from a 200 response replaces the previous value rather than being appended to it;
     * the value stays unset until the first such page arrives.
     */
    private val _promocodesList = MutableLiveData<PromocodesListModel>()
    val promocodesList: LiveData<PromocodesListModel>
        get() = _promocodesList

    private val _activationResponse = MutableLiveData<ResponseBaseModel<Any>>()
    val activationResponse: LiveData<ResponseBaseModel<Any>>
        get() = _activationResponse

    /**
     * Returns the launched Job; overlapping calls collect separately, so their results land in
     * whatever order they arrive.
     */
    fun loadActiviteCode(requestCode: RequestCodeModel) = viewModelScope.launch {
        repository.activateCode(requestCode).collect { result ->
            when (result) {
                is Result.Loading -> loading.value = true
                is Result.Success -> {
                    loading.value = false
                    // Only code 200 publishes. Any other code in a Success leaves
                    // activationResponse unchanged and is raised as an errorEvent.
                    when (result.data.code) {
                        // Copies the fields into a new ResponseBaseModel. A null code falls to the
                        // else branch and becomes ErrorModel(0, message).
                        200 -> _activationResponse.value =
                            ResponseBaseModel(
                                code = result.data.code,
                                data = result.data.data,
                                language = result.data.language,
                                message = result.data.message,
                                metaData = result.data.metaData
                            )

                        else -> errorEvent.value = ErrorModel(result.data.code ?: 0, result.data.message)
                    }
                }

                is Result.Error -> {
                    // Repository errors go to errorEvent as they are, without the code mapping
                    // used for non-200 successes.
                    loading.value = false
                    errorEvent.value = result.error
                }
            }
        }
    }

    fun loadPromocodes(itemsPerPage: Int, page: Int) = viewModelScope.launch {
        repository.getPromocodes(itemsPerPage, page).collect { result ->
            when (result) {
                is Result.Loading -> loading.value = true
                is Result.Success -> {
                    loading.value = false
                    when (result.data.code) {
                        200 -> {
                            val data = result.data.data
                            val metaData = result.data.metaData
                            // A 200 response missing data or metaData publishes nothing and raises
                            // no error, so observers keep the previous page.
                            if (data != null && metaData != null) {
                                _promocodesList.value = PromocodesListModel(data, metaData)
                            }
                        }

                        else -> errorEvent.value = ErrorModel(result.data.code!!, result.data.message)
                    }
                }

                is Result.Error -> {
                    loading.value = false
                    errorEvent.value = result.error
                }
            }
        }
    }

}

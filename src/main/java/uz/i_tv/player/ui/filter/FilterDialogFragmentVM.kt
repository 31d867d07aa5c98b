/*
 * Loads the filter options as soon as it is created and exposes them through read-only LiveData,
 * driving the base class's loading and error LiveData as results arrive. The mutable fields hold
 * the user's filter selections; nothing in this class reads them.
 */
package uz.i_tv.player.ui.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uz.i_tv.core.core.viewmodel.BaseViewModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.categories.FilterDataModel
import uz.i_tv.core.repository.CategoriesRepository

class FilterDialogFragmentVM(private val repository: CategoriesRepository) : BaseViewModel() {
    private val filterData = MutableLiveData<FilterDataModel?>(null)
    val filters: LiveData<FilterDataModel?> get() = filterData

    /**
     * Numeric selections start at -1 and text ones at empty strings.
     */
    var category = -1
    var genre = -1
    var year = -1
    var country = -1
    var sort = -1
    var quality = -1
    var language = -1
    var query = ""
    var sortOrder = ""
    var region = ""
    var title = ""

    init {
        loadFilters()
    }

    /**
     * Loading turns the loading flag on and Error and Success turn it off, so it clears on
     * completion either way; each call starts another collection.
     */
    fun loadFilters() = viewModelScope.launch {
        repository.getFilters().collect { res ->
            when (res) {
                is Result.Error -> {
                    loadingData.value = false
                    errorData.value = res.error
                }

                is Result.Loading -> {
                    loadingData.value = true
                }

                is Result.Success -> {
                    loadingData.value = false
                    // Only the inner data of the response is published, replacing any earlier
                    // value.
                    filterData.value = res.data.data
                }
            }
        }
    }
}

/*
 * Loads the available filter options from the repository as soon as the view model is created and
 * exposes them through `filters`. It also keeps the user's current filter choices. `loadFilters`
 * collects the repository flow in `viewModelScope`. Loading results toggle the inherited loading
 * flag, success publishes the data, and an error is forwarded to the inherited error holder.
 * Selections use -1 for "none" and names start empty.
 */
package uz.i_tv.player.ui.videoClub.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.categories.FilterDataModel
import uz.i_tv.core.repository.CategoriesRepository

class FilterDialogFragmentVM(
    private val repository: CategoriesRepository
) : BaseViewModel() {
    private val filtersLiveData = MutableLiveData<FilterDataModel?>(null)

    /**
     * Each selected value stays -1 until a screen stores a choice; this class itself never reads
     * or changes them afterwards.
     */
    var selectedGenre: Int = -1
    var selectedYear: Int = -1
    var selectedCountry: Int = -1
    var selectedQuality: Int = -1
    var selectedLanguage: Int = -1
    var selectedSubtitle: Int = -1
    var selectedSort: Int = -1

    var genreName: String = ""
    var yearName: String = ""
    var countryName: String = ""
    var qualityName: String = ""

    init {
        loadFilters()
    }

    /**
     * Returns the launched Job. The init block makes the first call at construction, and each
     * further call starts another collection of `getFilters`.
     */
    fun loadFilters() = viewModelScope.launch {
        repository.getFilters().collect {
            when (it) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    // A Success replaces the previously published filters, while an Error leaves
                    // the last data in place and only reports the error.
                    filtersLiveData.value = it.data
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
            }
        }
    }

    val filters : LiveData<FilterDataModel?>
        get() = filtersLiveData
}

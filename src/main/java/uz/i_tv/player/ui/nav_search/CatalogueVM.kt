/*
 * Loads the catalogue list and the stories list from two repositories as soon as the view model is
 * created, and publishes each through its own LiveData. Both loads collect a flow of Result states
 * and write into the same loading and error LiveData, so whichever load emits last sets the
 * loading value a screen sees.
 */
package uz.i_tv.player.ui.nav_search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.CataloguesDataModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.stories.StoriesListDataModel
import uz.i_tv.core.repository.CatalogueRepository
import uz.i_tv.core.repository.home.HomeRepository

class CatalogueVM(
    private val catalogueRepository: CatalogueRepository,
    private val homeRepository: HomeRepository
) : BaseViewModel() {
    /**
     * Can be called again to refresh; each call starts a new collector, and a Success replaces the
     * previous list rather than adding to it.
     */
    fun loadCatalogue()= viewModelScope.launch {
        catalogueRepository.getCatalogues()
            .collect { result ->
                when (result) {
                    is Result.Loading -> mutableLoading.value = true
                    is Result.Success -> {
                        mutableLoading.value = false
                        mutableCatalogues.value = result.data
                    }

                    is Result.Error -> {
                        mutableLoading.value = false
                        mutableErrors.value = result.error
                    }
                }
            }
    }

    fun loadStoriesList() = viewModelScope.launch {
        homeRepository.getStoriesList(itemsPerPage = 100, page = 1)
            .collect { result ->
                when (result) {
                    is Result.Loading -> mutableLoading.value = true
                    is Result.Success -> {
                        mutableLoading.value = false
                        // A null data payload publishes null; otherwise null entries are dropped,
                        // so [a, null, b] is published as [a, b].
                        mutableStoriesList.value = result.data?.filterNotNull()
                    }

                    is Result.Error -> {
                        mutableLoading.value = false
                        mutableErrors.value = result.error
                    }
                }
            }
    }

    private val mutableCatalogues = MutableLiveData<List<CataloguesDataModel>>()
    val catalogues: LiveData<List<CataloguesDataModel>> = mutableCatalogues

    private val mutableStoriesList = MutableLiveData<List<StoriesListDataModel>>()
    val storiesList: LiveData<List<StoriesListDataModel>> = mutableStoriesList


    /**
     * Must stay below the LiveData fields: viewModelScope dispatches on the main thread
     * immediately, so if this block came first a collector could write to a field that is not yet
     * initialized.
     */
    init {
        loadCatalogue()
        loadStoriesList()
    }

}

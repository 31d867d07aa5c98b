/*
 * Loads the catalogue list when the view model is created and exposes it as LiveData. It also
 * keeps a private copy of the list. loadCatalogue collects the repository flow in viewModelScope
 * and maps each Result2 variant onto the inherited loading and errorData fields. On success, the
 * data goes both to catalogues and, through setCatalogues, to _catalogueList.
 */
package uz.i_tv.player_tv.ui.page_catalogue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import uz.i_tv.core_tv.core.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import uz.i_tv.core_tv.model.CataloguesDataModel
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.repository.CatalogueRepository

class CatalogueVM(private val repository: CatalogueRepository) : BaseViewModel() {

    private val _catalogues = MutableLiveData<List<CataloguesDataModel>>()
    val catalogues: LiveData<List<CataloguesDataModel>> get() = _catalogues
    fun setCatalogues(catalogues: List<CataloguesDataModel>) {
        _catalogueList = catalogues
    }

    private var _catalogueList: List<CataloguesDataModel> = ArrayList()

    /**
     * Loading starts at construction. Each further call to loadCatalogue starts another
     * collection.
     */
    init {
        loadCatalogue()
    }

    fun loadCatalogue(): Job = viewModelScope.launch {
        repository.getCatalogues().collect {
            when (it) {
                is Result2.Empty -> {
                    // Empty is treated as a request still in progress.
                    loading.value = true
                }

                is Result2.Error -> {
                    loading.value = false
                    errorData.value = it.error
                }

                is Result2.Success -> {
                    loading.value = false
                    _catalogues.value = it.data
                    setCatalogues(it.data)
                }
            }
        }
    }
}

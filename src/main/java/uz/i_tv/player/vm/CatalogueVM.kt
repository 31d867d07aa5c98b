/*
 * Loads the catalogue list from the repository as soon as the view model is created and exposes it
 * as read-only LiveData. Each emission of the repository flow drives the loading flag and error
 * event inherited from the base class: Loading sets the flag, Success or Error clears it, and only
 * a body with code 200 reaches the catalogue list.
 */
package uz.i_tv.player.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import java.net.HttpURLConnection
import kotlinx.coroutines.launch
import uz.i_tv.core.model.CataloguesDataModel
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.repository.CatalogueRepository

class CatalogueVM(
    private val catalogueRepository: CatalogueRepository
) : BaseViewModel() {
    val catalogues: LiveData<List<CataloguesDataModel>> get() = cataloguesMutable
    /**
     * This is declared above init so the holder already exists when loading starts.
     */
    private val cataloguesMutable = MutableLiveData<List<CataloguesDataModel>>()

    init {
        loadCatalogue()
    }

    fun loadCatalogue() = viewModelScope.launch {
        catalogueRepository.getCatalogues().collect { result ->
            when (result) {
                is Result.Loading -> {
                    loadingMutable.value = true
                }
                is Result.Success -> {
                    loadingMutable.value = false
                    // The body carries its own status code; anything but 200 is reported as an error
                    if (result.data.code == HttpURLConnection.HTTP_OK) {
                        cataloguesMutable.value = result.data.data
                    } else {
                        // For example, a body with code 404 becomes ErrorModel(404, message); a
                        // null code makes the !! throw instead.
                        errorEvent.value = ErrorModel(result.data.code!!, result.data.message)
                    }
                }
                is Result.Error -> {
                    loadingMutable.value = false
                    errorEvent.value = result.error
                }
            }
        }
    }
}

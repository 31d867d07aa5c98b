/*
 * Turns repository flows of Result2 into LiveData for the radio screens. loadRadios and
 * getRadioData each launch a coroutine in viewModelScope that collects every emission. Success
 * publishes the data, Empty raises the shared loading flag, and Error lowers it and posts to
 * errorData. The coroutines end when the view model is cleared, and calling a loader again starts
 * another collector alongside any still running.
 */
package uz.i_tv.player_tv.ui.page_catalogue.radio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uz.i_tv.core_tv.model.RadioListDataModel
import uz.i_tv.core_tv.model.RadioShowDataModel
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.repository.RadioRepository
import uz.i_tv.core_tv.core.BaseViewModel

class RadioVM(private val repository: RadioRepository) : BaseViewModel() {

    /**
     * Backing list for the catalogue grid; it is exposed read-only through getRadios.
     */
    private val radios = MutableLiveData<List<RadioListDataModel>>()

    private val radioShow = MutableLiveData<RadioShowDataModel>()

    /**
     * Read-only view of the selected radio's show data.
     */
    val radioShow_: LiveData<RadioShowDataModel> get() = radioShow

    /**
     * Returns the launched Job. A flow that emits Empty and then Success sets loading to true and
     * then back to false.
     */
    fun getRadioData(radioId: Int) = viewModelScope.launch {
        repository.getRadioData(radioId).collect {
            when (it) {
                is Result2.Success -> {
                    loading.value = false
                    radioShow.value = it.data
                }

                is Result2.Empty -> {
                    // An empty result is treated as still loading, so the previous radioShow value
                    // stays in place.
                    loading.value = true
                }

                is Result2.Error -> {
                    loading.value = false
                    errorData.value = it.error
                }
            }
        }
    }

    fun getRadios(): LiveData<List<RadioListDataModel>> = radios

    fun loadRadios() = viewModelScope.launch {
        repository.getRadioList().collect {
            when (it) {
                is Result2.Success -> {
                    loading.value = false
                    radios.value = it.data
                }

                is Result2.Empty -> {
                    // The radio list is not cleared on Empty, so observers keep the last list they
                    // received.
                    loading.value = true
                }

                is Result2.Error -> {
                    loading.value = false
                    errorData.value = it.error
                }
            }
        }
    }
}

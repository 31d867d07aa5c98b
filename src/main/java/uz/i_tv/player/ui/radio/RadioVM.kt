/*
 * Turns RadioRepository's flows for one station and for the station list into shared flows in
 * viewModelScope.
 */
package uz.i_tv.player.ui.radio

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.RadioListDataModel
import uz.i_tv.core.model.RadioShowDataModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.repository.RadioRepository

class RadioVM(
    private val radioRepo: RadioRepository
) : BaseViewModel(){

    private var query: String? = null

    /**
     * SharingStarted.Lazily starts the upstream at the first subscriber and keeps it until
     * viewModelScope ends. With a replay of 0, later subscribers miss earlier values, and each
     * call builds a new shared flow.
     */
    suspend fun getRadioData(id: Int): SharedFlow<Result<RadioShowDataModel>> = radioRepo.getRadioData(id)
        .shareIn(viewModelScope, SharingStarted.Lazily, 0)

    suspend fun getRadioList(): SharedFlow<Result<List<RadioListDataModel>>> = radioRepo.getRadioList()
        .shareIn(viewModelScope, SharingStarted.Lazily, 0)


    fun setQuery(query: String?) {
        this.query = query
    }
}

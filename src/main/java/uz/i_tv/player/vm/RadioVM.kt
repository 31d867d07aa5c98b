package uz.i_tv.player.vm

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import uz.i_tv.core.model.RadioListDataModel
import uz.i_tv.core.model.RadioShowDataModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.repository.RadioRepository

class RadioVM(private val radioRepository: RadioRepository) : BaseViewModel() {

    suspend fun getRadioData(id: Int): SharedFlow<Result<RadioShowDataModel>> {
        // Lazily starts the upstream in viewModelScope when the first subscriber appears, and replay = 0 keeps nothing.
        // Later subscribers miss emissions made before they subscribe. Each call starts a new upstream that
        // runs until the ViewModel is cleared.
        return radioRepository.getRadioData(id).shareIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            replay = 0
        )
    }

    suspend fun getRadioList(): SharedFlow<Result<List<RadioListDataModel>>> {
        return radioRepository.getRadioList().shareIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            replay = 0
        )
    }
}

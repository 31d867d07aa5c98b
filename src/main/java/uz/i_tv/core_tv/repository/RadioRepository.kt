/*
 * Exposes radio API calls as Result2 flows through BaseRepo's handle: one station's details by id
 * and the full station list.
 */
package uz.i_tv.core_tv.repository

import app.network.api.RadioApi
import kotlinx.coroutines.flow.Flow
import uz.i_tv.core_tv.core.repo.BaseRepo
import uz.i_tv.core_tv.model.RadioListDataModel
import uz.i_tv.core_tv.model.RadioShowDataModel
import uz.i_tv.core_tv.model.Result2

class RadioRepository(private val radioApi: RadioApi): BaseRepo() {
    suspend fun getRadioData(radioId: Int): Flow<Result2<RadioShowDataModel>> {
        return handle {
            radioApi.getRadioData(radioId)
        }
    }

    /**
     * Takes no arguments, so each call requests the whole list without paging.
     */
    suspend fun getRadioList(): Flow<Result2<List<RadioListDataModel>>> {
        return handle {
            radioApi.getRadioList()
        }
    }
}

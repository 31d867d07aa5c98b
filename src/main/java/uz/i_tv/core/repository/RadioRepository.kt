/*
 * Loads the radio list and a single radio's details from RadioApi, each wrapped in the inherited
 * handle helper.
 */
package uz.i_tv.core.repository

import app.api.RadioApi
import uz.i_tv.core.core.repo.BaseRepo

class RadioRepository constructor(private val radioApi: RadioApi) : BaseRepo() {

    suspend fun getRadioList() = handle {
        radioApi.getRadioList()
    }

    suspend fun getRadioData(radioId: Int) = handle {
        radioApi.getRadioShow(radioId)
    }

}

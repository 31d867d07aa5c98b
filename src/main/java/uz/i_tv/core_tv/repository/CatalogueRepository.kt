/*
 * Fetches the full catalogue list, with no parameters, from CatalogueApi and delivers it as a Flow
 * of Result2 through the BaseRepo handle wrapper.
 */
package uz.i_tv.core_tv.repository

import app.network.api.CatalogueApi
import kotlinx.coroutines.flow.Flow
import uz.i_tv.core_tv.core.repo.BaseRepo
import uz.i_tv.core_tv.model.CataloguesDataModel
import uz.i_tv.core_tv.model.Result2

class CatalogueRepository(private val cataloguesApi: CatalogueApi): BaseRepo() {
    suspend fun getCatalogues(): Flow<Result2<List<CataloguesDataModel>>> {
        return handle {
            cataloguesApi.getCatalogues()
        }
    }
}

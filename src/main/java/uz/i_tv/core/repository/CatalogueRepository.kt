/*
 * Fetches the catalogue modules from the catalog API through BaseRepo.handle, returning the list
 * as a Flow of Result.
 */
package uz.i_tv.core.repository

import kotlinx.coroutines.flow.Flow
import app.api.CatalogApi
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.CataloguesDataModel
import uz.i_tv.core.model.Result

class CatalogueRepository(
    private val cataloguesApi: CatalogApi
) : BaseRepo() {
    suspend fun getCatalogues(): Flow<Result<List<CataloguesDataModel>>> =
        handle { cataloguesApi.getCatalogModules() }
}

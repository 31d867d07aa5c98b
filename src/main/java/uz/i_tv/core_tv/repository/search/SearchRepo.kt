/*
 * Runs SearchApi's single search call through the inherited handle helper and returns its result
 * as a Flow of Result2-wrapped category lists.
 */
package uz.i_tv.core_tv.repository.search

import app.network.api.SearchApi
import kotlinx.coroutines.flow.Flow
import uz.i_tv.core_tv.core.repo.BaseRepo
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.search.CategoryDto

class SearchRepo(private val api: SearchApi) : BaseRepo() {

    suspend fun searchAll(query: String): Flow<Result2<List<CategoryDto>>> = handle { api.search(query) }

}

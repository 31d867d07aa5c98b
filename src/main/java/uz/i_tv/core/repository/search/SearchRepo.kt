/*
 * Sends a search query to the search API and returns BaseRepo's handle wrapping of the call as a
 * Flow of Result holding category lists.
 */
package uz.i_tv.core.repository.search

import kotlinx.coroutines.flow.Flow
import app.api.SearchApi
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.search.CategoryDto

class SearchRepo(private val api: SearchApi) : BaseRepo() {

    suspend fun searchAll(query: String): Flow<Result<List<CategoryDto>>> {
        return handle { api.search(query) }
    }
}

/*
 * Fetches the filter list and one selection's info by its id, each call wrapped by the inherited
 * handle from BaseRepo.
 */
package uz.i_tv.core.repository

import app.api.CategoryFilterApi
import app.api.PeopleApi
import uz.i_tv.core.core.repo.BaseRepo

class CategoriesRepository(
    private val categoriesApi: CategoryFilterApi,
    private val cardsApi: PeopleApi
) : BaseRepo() {

    suspend fun getFilters() = handle { categoriesApi.getFilterList() }

    suspend fun getSelectionInfo(selectionId: Int) = handle { cardsApi.getSelectionInfo(selectionId) }

}

/*
 * Loads category filter data from CategoriesApi as a single FilterDataModel, not a list, and wraps
 * it with handle into a Flow of Result2.
 */
package uz.i_tv.core_tv.repository

import app.network.api.CategoriesApi
import kotlinx.coroutines.flow.Flow
import uz.i_tv.core_tv.core.repo.BaseRepo
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.categories.FilterDataModel

class CategoriesRepository(private val categoriesApi: CategoriesApi):BaseRepo() {

    suspend fun getFilters(): Flow<Result2<FilterDataModel>> {
        return handle {
            categoriesApi.getFilters()
        }
    }
}

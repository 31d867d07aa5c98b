/*
 * Holds a SearchApi on top of BaseRepo but declares no methods.
 */
package uz.i_tv.core.repository.search

import app.api.SearchApi
import uz.i_tv.core.core.repo.BaseRepo

class SearchRepository(
    private val api: SearchApi
) : BaseRepo()

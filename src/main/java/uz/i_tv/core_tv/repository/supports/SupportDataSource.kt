/*
 * Serves FAQ entries as Paging pages: load asks the FAQ API for one page and wraps the call with
 * the inherited handle, and copy gives a fresh source over the same API.
 */
package uz.i_tv.core_tv.repository.supports

import androidx.paging.PagingSource
import app.network.api.FaqApi
import uz.i_tv.core_tv.core.paging.BasePagingDataSource
import uz.i_tv.core_tv.model.supports.FAQDataModel

class SupportDataSource(
    private val api: FaqApi,
) : BasePagingDataSource<FAQDataModel>() {
    fun copy(): SupportDataSource = SupportDataSource(api)

    /**
     * The first load has no key, so it asks for page 1; the page size goes first and the page
     * number second.
     */
    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, FAQDataModel> =
        handle { api.getFaq(params.loadSize, params.key ?: 1) }
}

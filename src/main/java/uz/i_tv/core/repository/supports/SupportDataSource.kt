/*
 * Loads FAQ pages for Paging, passing each request's load size and key to the API as page size and
 * page number.
 */
package uz.i_tv.core.repository.supports

import androidx.paging.PagingSource
import app.api.SupportApi
import uz.i_tv.core.core.paging.BasePagingDataSource
import uz.i_tv.core.model.supports.FAQDataModel

class SupportDataSource(private val api: SupportApi) :
    BasePagingDataSource<FAQDataModel>() {

    override suspend fun load(
        params: PagingSource.LoadParams<Int>
    ): PagingSource.LoadResult<Int, FAQDataModel> = handle {
        // A null key, as on the first load, falls back to page 1.
        api.getFaqs(itemsPerPage = params.loadSize, page = params.key ?: 1)
    }

    /**
     * Returns a new instance on the same api, since an invalidated PagingSource cannot be reused.
     */
    public fun copy(): SupportDataSource {
        return SupportDataSource(api)
    }

}

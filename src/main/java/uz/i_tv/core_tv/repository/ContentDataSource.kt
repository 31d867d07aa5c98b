/*
 * Pages content lists from the content API for a paging library, choosing between a filtered
 * category listing and a channel listing by content type. Query settings start null and are set
 * only through copyWith, which returns a new, configured instance.
 */
package uz.i_tv.core_tv.repository

import app.network.api.ContentApi
import app.settings.AppUtils
import uz.i_tv.core_tv.core.paging.BasePagingDataSource
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.core_tv.model.content.RequestContentFilterModel

class ContentDataSource(private val api: ContentApi): BasePagingDataSource<ContentDataModel>() {
    private var categoryId: Int? = null
    private var subcategoryId: Int? = null
    private var channelId: Int? = null
    private var contentType: Int? = null
    private var filter: RequestContentFilterModel? = null

    /**
     * Page keys start at 1, so a null key on the first load requests page 1, and page size follows
     * loadSize; missing category, subcategory or channel ids are sent as -1.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ContentDataModel> {
        return handle {
            // Content type 11 is loaded through the channel endpoint
            if (contentType == null || contentType != 11)
                // A null filter fails the !! here, so an instance must come from copyWith before
                // this branch runs; toMap comes from AppUtils via with.
                api.getContents(
                    categoryId ?: -1,
                    subcategoryId ?: -1,
                    with(AppUtils) { filter!!.toMap() },
                    params.key ?: 1,
                    params.loadSize
                )
            else
                api.getChannelContents(
                    category = channelId ?: -1,
                    page = params.key ?: 1,
                    perPage = params.loadSize
                )
        }
    }

    fun copyWith(
        categoryId: Int?,
        subcategoryId: Int?,
        channelId: Int,
        contentType: Int,
        filter: RequestContentFilterModel
    ): ContentDataSource {
        // The new instance shares only the api; this one is left unchanged.
        val newDataSource = ContentDataSource(api)
        newDataSource.categoryId = categoryId
        newDataSource.subcategoryId = subcategoryId
        newDataSource.channelId = channelId
        newDataSource.contentType = contentType
        newDataSource.filter = filter
        return newDataSource
    }
}

/*
 * Pages reviews of one content item from the extra-details API; the item id is fixed per instance
 * and set through withContentId.
 */
package uz.i_tv.core_tv.repository

import app.network.api.ExtraDetailsApi
import uz.i_tv.core_tv.core.paging.BasePagingDataSource
import uz.i_tv.core_tv.model.pieces.ReviewDataModel

class ReviewDataSource(private val api: ExtraDetailsApi): BasePagingDataSource<ReviewDataModel>() {
    /**
     * Stays -1 on an instance built directly, so load sends -1 until withContentId supplies an id.
     */
    private var contentId: Int = -1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ReviewDataModel> {
        return handle {
            api.getReviews(contentId, params.loadSize, params.key ?: 1)
        }
    }

    fun withContentId(id: Int): ReviewDataSource {
        val newDataSource = ReviewDataSource(api)
        newDataSource.contentId = id
        return newDataSource
    }
}

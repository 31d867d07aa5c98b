/*
 * Declares the callbacks a home screen receives from its items: clicks on banners, channels,
 * content, history, selections, stories and headers, plus history removal, paging, retry and
 * banner page changes.
 */
package uz.i_tv.player.ui.home

import android.view.View
import uz.i_tv.core.model.BannerDataModel
import uz.i_tv.core.model.ChannelHomeListDataModel
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.core.model.content.HistoryDataModel
import uz.i_tv.core.model.content.SelectionDataModel
import uz.i_tv.core.model.stories.StoriesListDataModel

interface HomeItemListener {
    fun onBannerClick(banner: BannerDataModel)
    fun onChannelClick(channel: ChannelHomeListDataModel.ChannelHomeListItem)
    fun onContentClick(content: ContentDataModel)
    /**
     * A history click also passes the view that was tapped.
     */
    fun onHistoryClick(history: HistoryDataModel, view: View)
    fun onHistoryRemove(history: HistoryDataModel)
    fun onSelectionClick(selection: SelectionDataModel)
    fun onHeaderClick()
    fun onSeeAllClick()
    fun onLoadMore()
    fun onRetry()
    fun onBannerPageChanged(banner: BannerDataModel, position: Int)
    fun onStoryClick(story: StoriesListDataModel, position: Int)
}

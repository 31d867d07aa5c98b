/*
 * Carries one home entry as a type tag plus optional payloads, all defaulting to null. Banners,
 * histories and channels are var, so they can be replaced on an existing instance; the other
 * fields are fixed at construction.
 */
package uz.i_tv.player.ui.home

import uz.i_tv.core.model.BannerDataModel
import uz.i_tv.core.model.ChannelHomeListDataModel
import uz.i_tv.core.model.SelectionContentsData
import uz.i_tv.core.model.content.HistoryDataModel
import uz.i_tv.core.model.stories.StoriesListDataModel

data class HomeItemDataModel(
    val type: HomeDataType = HomeDataType.HEADER,

    val notificationCount: Int? = null,

    var banners: List<BannerDataModel>? = null,

    val stories: List<StoriesListDataModel>? = null,

    var histories: List<HistoryDataModel>? = null,

    var channels: List<ChannelHomeListDataModel.ChannelHomeListItem>? = null,

    val selections: SelectionContentsData? = null
)

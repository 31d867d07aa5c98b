/*
 * Requests the playback status for one history entry from the home view model and hands each
 * result, with the entry's ids and show flag, to the activity.
 */
package uz.i_tv.player_tv.ui.page_home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import uz.i_tv.core_tv.model.RequestGetStatus
import uz.i_tv.core_tv.model.content.HistoryDataModel

internal class HistoryStatusLoader(
    private val activity: HomeActivity,
    private val itemData: HistoryDataModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val vm = activity.getViewModel()
        // Missing ids become -1, so a request is built even for incomplete entries.
        val model = RequestGetStatus(
            moduleId = itemData.moduleId ?: -1,
            paymentModuleId = itemData.paymentModuleId ?: -1,
            movieId = itemData.contentId ?: -1
        )

        // collectLatest abandons handling of an older result once a newer one arrives.
        vm.loadGetStatus(model).collectLatest { result ->
            activity.callCollectStatus(
                itemData.contentId ?: -1,
                itemData.fileId ?: -1,
                itemData.details?.params?.isTvShow ?: false,
                result
            )
        }
    }
}

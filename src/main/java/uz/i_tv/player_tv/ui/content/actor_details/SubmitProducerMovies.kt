/*
 * Passes producer paging data to producerAdapter; submitData suspends until newer data replaces
 * it.
 */
package uz.i_tv.player_tv.ui.content.actor_details

import androidx.paging.PagingData
import uz.i_tv.core_tv.model.content.ContentDataModel

suspend fun ActorDetailsScreen.submitProducerMovies(data: PagingData<ContentDataModel>) {
    producerAdapter.submitData(data)
}

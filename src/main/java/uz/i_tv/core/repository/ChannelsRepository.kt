/*
 * Fetches the channel categories from ChannelsApi, wrapped by the inherited handle.
 */
package uz.i_tv.core.repository

import app.api.ChannelsApi
import uz.i_tv.core.core.repo.BaseRepo

class ChannelsRepository(private val channelsApi: ChannelsApi) : BaseRepo() {

    suspend fun getChannelsCategory() = handle { channelsApi.getChannelsCategory() }

}

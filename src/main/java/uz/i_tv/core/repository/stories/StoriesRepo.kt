/*
 * Fetches the collections of one story through HomeApi, with the call run inside the inherited
 * handle wrapper.
 */
package uz.i_tv.core.repository.stories

import app.api.HomeApi
import uz.i_tv.core.core.repo.BaseRepo

class StoriesRepo(
    private val api: HomeApi
) : BaseRepo() {
    suspend fun getStoriesCollections(storyId:Int) = handle {
        api.getStoryCollections(storyId)
    }
}

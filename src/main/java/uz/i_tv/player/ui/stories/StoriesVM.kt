/*
 * Loads stories and story collections from two repositories for the stories screen. getStories
 * collects the repository flow in viewModelScope and maps its Loading, Success and Error results
 * onto the base class's loading and error state and onto loading5. A successful response publishes
 * its page of stories through stories and records totalPages. The fragment reads and writes page
 * and endReached directly.
 */
package uz.i_tv.player.ui.stories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.stories.StoriesCollectionsDataModel
import uz.i_tv.core.model.stories.StoriesListDataModel
import uz.i_tv.core.repository.stories.StoriesRepo
import uz.i_tv.core.repository.stories.StoriesRepository

class StoriesVM(
    private val repo: StoriesRepo, private val storiesRepository: StoriesRepository
) : BaseViewModel() {
    private val storiesLiveData = MutableLiveData<List<StoriesListDataModel>>()
    val stories: LiveData<List<StoriesListDataModel>>
        get() = storiesLiveData

    /**
     * Taken from the last successful response's metadata, or 0 when it is absent.
     */
    var totalPages: Int = 0
    var endReached: Boolean = false
    /**
     * Always set to the same value as mutableLoading.
     */
    var loading5: Boolean = false

    /**
     * Page counter that the fragment increments before each getStories call.
     */
    var page = 1

    suspend fun getStoriesCollection(
        page: Int,
    ): SharedFlow<Result<List<StoriesCollectionsDataModel>>> {
        // Lazily starts the upstream on the first subscriber, and replay 0 means late subscribers
        // miss earlier values; every call creates a new shared flow.
        return repo.getStoriesCollections(page).shareIn(
            viewModelScope,
            SharingStarted.Lazily,
            replay = 0
        )
    }

    fun getStories(
        itemsPerPage: Int, page: Int
    ): Job {
        // Each call launches a separate collection; the returned Job lets the caller cancel it.
        return viewModelScope.launch {
            storiesRepository.getStories(itemsPerPage, page).collect { result ->
                when (result) {
                    is Result.Loading -> {
                        mutableLoading.value = true
                        loading5 = true
                    }

                    is Result.Success -> {
                        mutableLoading.value = false
                        loading5 = false

                        val model = result.data

                        // An unsuccessful response clears loading but publishes nothing and sets
                        // no error.
                        if (model.isSuccessful) {
                            model.body()?.let {
                                totalPages = it.metaData?.totalPages ?: 0
                                // Holds only this page; the fragment does the appending.
                                storiesLiveData.value = it.data
                            }
                        }
                    }

                    is Result.Error -> {
                        mutableLoading.value = false
                        loading5 = false
                        mutableErrors.value = result.error
                    }
                }
            }
        }
    }
}

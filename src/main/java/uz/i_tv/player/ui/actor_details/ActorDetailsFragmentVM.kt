/*
 * Loads a person's info and, page by page, the content linked to that person for one role, turning
 * each repository flow state into LiveData updates. Both loads run in viewModelScope and report
 * progress and failures through the loading and error fields of the base class. Paged results
 * build up in one list that the screen submits whole, with totalPages and the loading flag left
 * public for the caller's paging logic.
 */
package uz.i_tv.player.ui.actor_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.core.model.pieces.PersonInfoData
import uz.i_tv.core.repository.actors.ActorDetailsRepository
import uz.i_tv.core.utils.SingleLiveEvent

class ActorDetailsFragmentVM(private val actorDetailsRepository: ActorDetailsRepository) : BaseViewModel() {

    private val contentList = MutableLiveData<List<ContentDataModel>>(null)
    private val personInfo = SingleLiveEvent<PersonInfoData>()
    val contentListLiveData:LiveData<List<ContentDataModel>>
        get() = contentList
    val personInfoLiveData:LiveData<PersonInfoData>
        get() = personInfo

    /**
     * Paging state that callers read and write; totalPages is refreshed from each successful page.
     */
    var totalPages = 0
    var currentPage = 1
    var pending = false
    var loading = false

    /**
     * Returns the launched Job so a caller can track or cancel the load; page is 1-based.
     */
    fun getContentList(personId: Int, personType: String, page: Int, itemsPerPage: Int) : Job {
        return viewModelScope.launch {
            actorDetailsRepository.getContentList(personId, personType, page, itemsPerPage).collect {
                when (it) {
                    is Result.Loading -> {
                        loadingLiveData.o(true)
                        loading = true
                    }
                    is Result.Success -> {
                        loadingLiveData.o(false)
                        loading = false

                        // Missing metadata yields 0 pages. For the merge below, page 3 at 20 per
                        // page keeps the first 40 old items and adds the new ones after them.
                        totalPages = it.data.metaData?.totalPages ?: 0

                        // Appends this page to the earlier pages, since the screen submits the
                        // whole list; a page asked for again replaces its own items.
                        contentList.o(contentList.value.orEmpty().take((page - 1) * itemsPerPage) + it.data.data)
                    }
                    is Result.Error -> {
                        loadingLiveData.o(false)
                        loading = false
                        errorEvent.o(it.error)
                    }
                }
            }
        }
    }

    fun getPersonInfo(personId:Int) : Job {
        return viewModelScope.launch {
            actorDetailsRepository.getPersonInfo(personId).collect {
                when (it) {
                    is Result.Loading -> {
                        loadingLiveData.o(true)
                    }
                    is Result.Success -> {
                        loadingLiveData.o(false)
                        // A success with no data body leaves personInfo unchanged.
                        it.data.data?.let { data -> personInfo.o(data) }
                    }
                    is Result.Error -> {
                        loadingLiveData.o(false)
                        errorEvent.o(it.error)
                    }
                }
            }
        }
    }
}

/*
 * Pages a person's movies from PeopleApi for the Paging library, with the person supplied through
 * withPerson rather than the constructor.
 */
package uz.i_tv.core.repository.actors

import app.api.PeopleApi
import uz.i_tv.core.core.paging.BasePagingDataSource
import uz.i_tv.core.model.content.ContentDataModel

class PersonMoviesDataSource(
    private val api: PeopleApi
) : BasePagingDataSource<ContentDataModel>() {

    private var personId: Int? = null
    private var personType: String = ""

    /**
     * Builds a fresh source with the same api and the given person; the receiver itself is left
     * unchanged.
     */
    fun withPerson(personId: Int, personType: String): PersonMoviesDataSource {
        return PersonMoviesDataSource(api).also {
            it.personId = personId
            it.personType = personType
        }
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, ContentDataModel> = handle {
        // An unset person id is sent as -1, a null key requests page 1, and the page size follows
        // loadSize.
        api.getPersonMovies(
            personId = personId ?: -1,
            personType = personType,
            page = params.key ?: 1,
            itemsPerPage = params.loadSize
        )
    }
}

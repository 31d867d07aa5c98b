/*
 * Loads a person's movies from the actor API page by page for Paging. withPerson builds a new
 * source holding the person id and type, which load reads on each call; without it, load sends id
 * -1 and an empty type.
 */
package uz.i_tv.core_tv.repository.actors

import androidx.paging.PagingSource
import app.network.api.ActorApi
import uz.i_tv.core_tv.core.paging.BasePagingDataSource
import uz.i_tv.core_tv.model.content.ContentDataModel

class PersonMoviesDataSource(
    private val api: ActorApi,
) : BasePagingDataSource<ContentDataModel>() {

    private var personId: Int? = null
    private var personType: String = ""

    // Returns a fresh source bound to the given person; this instance is left unchanged.
    fun withPerson(personId: Int, personType: String): PersonMoviesDataSource {
        return PersonMoviesDataSource(api).apply {
            this.personId = personId
            this.personType = personType
        }
    }

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, ContentDataModel> {
        return handle {
            // A null key, as on the first load, requests page 1; every request asks for 20 items
            // whatever params.loadSize is.
            api.getPersonMovies(
                personId = personId ?: -1,
                personType = personType,
                page = params.key ?: 1,
                limit = 20,
            )
        }
    }
}

/*
 * Exposes one page of the stories list as a cold Flow that emits a loading state before the single
 * network result.
 */
package uz.i_tv.core.repository.stories

import app.api.HomeApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.stories.StoriesListDataModel

class StoriesRepository(private val homeApi: HomeApi) {
    suspend fun getStories(itemsPerPage:Int, page: Int): Flow<Result<Response<ResponseBaseModel<List<StoriesListDataModel>>>>> {
        return flow {
            // Loading is emitted first so collectors can show progress; nothing runs until the
            // flow is collected.
            emit(Result.Loading)
            val result = homeApi.getStoriesList(itemsPerPage, page)
            // The raw Retrofit Response is wrapped as Success whatever its HTTP status, and an
            // exception from the call reaches the collector.
            emit(Result.Success<Response<ResponseBaseModel<List<StoriesListDataModel>>>>(result))
        }
    }
}

/*
 * Base for paging sources over numbered pages. Subclasses wrap their Retrofit call in handle(),
 * which turns the response into a Paging LoadResult. Codes 401, 403, 404, 422 and 500 become the
 * matching RemoteException subclasses. A 200 with body and data becomes a Page keyed from
 * metaData, and any other code becomes a plain RemoteException with that code. getRefreshKey
 * recovers the key of the page nearest the last viewed position.
 */
package uz.i_tv.core_tv.core.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import java.net.ConnectException
import java.net.UnknownHostException
import retrofit2.Response
import uz.i_tv.core_tv.core.network.AccessDeniedException
import uz.i_tv.core_tv.core.network.NotFoundException
import uz.i_tv.core_tv.core.network.RemoteException
import uz.i_tv.core_tv.core.network.ServerErrorException
import uz.i_tv.core_tv.core.network.UnauthorizedUserException
import uz.i_tv.core_tv.core.network.ValidationErrorException
import uz.i_tv.core_tv.model.ErrorModel2
import uz.i_tv.core_tv.model.ResponseBaseModel

abstract class BasePagingDataSource<Value : Any> : PagingSource<Int, Value>() {
    private fun handleResource(
        response: Response<ResponseBaseModel<List<Value>>>
    ): LoadResult<Int, Value> {
        val resource = response.body()
        val data = resource?.data

        // This is the HTTP status reason phrase, not text from the error body.
        val message = response.message()
        val error = ErrorModel2()
        return when (response.code()) {
            422 -> LoadResult.Error(
                throwable = ValidationErrorException(message)
            )

            500 -> LoadResult.Error(
                throwable = ServerErrorException(message)
            )

            404 -> LoadResult.Error(
                throwable = NotFoundException(message)
            )

            403 -> LoadResult.Error(
                throwable = AccessDeniedException(message)
            )

            // No message is passed here, so this exception's message is null.
            401 -> LoadResult.Error(
                throwable = UnauthorizedUserException()
            )

            200 -> {
                if (resource != null && data != null) {
                    // Page 3 of 5 gives prev 2 and next 4. Page 1 has no prev, and page 5 of 5 has
                    // no next. Without metaData, next and prev are both null.
                    val currentPage = resource.metaData?.currentPage ?: 0
                    val nextPage =
                        if (currentPage >= (resource.metaData?.totalPages ?: 0)) null
                        else currentPage + 1
                    val prevPage = if (currentPage > 1) currentPage - 1 else null

                    LoadResult.Page(
                        data = data,
                        prevKey = prevPage,
                        nextKey = nextPage
                    )
                } else {
                    // A 200 with no body or a null data list still ends as an error, carrying
                    // ErrorModel2's message.
                    LoadResult.Error(
                        throwable = NullPointerException(error.message)
                    )
                }
            }

            else -> {
                // Every other status, including other 2xx codes, gives a RemoteException with that
                // code and reason phrase.
                LoadResult.Error(
                    throwable = RemoteException(response.code(), message)
                )
            }
        }
    }

    protected suspend fun handle(
        call: suspend () -> Response<ResponseBaseModel<List<Value>>>
    ): LoadResult<Int, Value> {
        return try {
            val response = call()
            return handleResource(response = response)
        } catch (e: Exception) {
            // Only UnknownHostException and ConnectException are replaced, by a RemoteException
            // with no code. Every other exception is wrapped in LoadResult.Error unchanged.
            when (e) {
                is NullPointerException -> e

                is UnknownHostException,
                is ConnectException -> RemoteException(
                    message = "Check your internet connection. And try again"
                )

                else -> e
            }.let { LoadResult.Error(it) }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val closestPage = state.closestPageToPosition(anchorPosition) ?: return null
        val prevKey = closestPage.prevKey
        val nextKey = closestPage.nextKey

        // Gives the closest page's own key: prevKey 2 gives 3, and on the first page nextKey 2
        // gives 1. When both keys are null the result is null, and Paging reloads without a key.
        return if (prevKey != null) {
            prevKey + 1
        } else if (nextKey != null) {
            nextKey - 1
        } else null
    }
}

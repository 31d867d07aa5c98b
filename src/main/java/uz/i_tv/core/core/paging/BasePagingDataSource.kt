/*
 * Turns Retrofit responses that wrap a list into Paging library load results for subclasses. A
 * subclass's load runs its request through handle. handle calls handleResource, which maps the
 * HTTP status to either a Page or an Error carrying a typed exception. Page keys are integers read
 * from the response metadata's currentPage and totalPages. getRefreshKey picks the key to reload
 * from after the data is invalidated.
 */
package uz.i_tv.core.core.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.net.ConnectException
import java.net.UnknownHostException
import retrofit2.Response
import uz.i_tv.core.core.network.AccessDeniedException
import uz.i_tv.core.core.network.NotFoundException
import uz.i_tv.core.core.network.RemoteException
import uz.i_tv.core.core.network.ServerErrorException
import uz.i_tv.core.core.network.UnauthorizedUserException
import uz.i_tv.core.core.network.ValidationErrorException
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.ResponseBaseModel

abstract class BasePagingDataSource<Value : Any> : PagingSource<Int, Value>() {

    private fun handleResource(response: Response<ResponseBaseModel<List<Value>>>): LoadResult<Int, Value> {
        return when (response.code()) {
            200 -> {
                val data = response.body()?.data

                if (data != null) {
                    // If metadata or currentPage is missing, the page is taken as 0.
                    val page = response.body()?.metaData?.currentPage ?: 0
                    // The last page gets no next key. For example, currentPage 2 of totalPages 5
                    // gives nextKey 3, and 5 of 5 gives null. With no metadata, both values are 0,
                    // so 0 >= 0 and loading stops after this page.
                    val nextPage = if (page >= (response.body()?.metaData?.totalPages ?: 0)) null else page + 1
                    // Only page 1 is treated as the first page; any other page gets page - 1 as
                    // its previous key.
                    val prevPage = if (page == 1) null else page - 1

                    LoadResult.Page(
                        data = data,
                        nextKey = nextPage,
                        prevKey = prevPage
                    )
                } else {
                    // A 200 response with a null body or null data still fails, using the default
                    // ErrorModel message.
                    LoadResult.Error(throwable = NullPointerException(ErrorModel().message))
                }
            }

            401 -> LoadResult.Error(
                throwable = UnauthorizedUserException()
            )

            422 -> LoadResult.Error(
                throwable = ValidationErrorException(response.message())
            )

            500 -> LoadResult.Error(
                throwable = ServerErrorException(response.message())
            )

            403 -> LoadResult.Error(
                throwable = AccessDeniedException(
                    response.message()
                )
            )

            404 -> LoadResult.Error(
                throwable = NotFoundException(
                    response.message()
                )
            )

            else -> LoadResult.Error(
                throwable = RemoteException(
                    response.code(), response.message()
                )
            )
        }
    }

    protected suspend fun handle(
        block: suspend () -> Response<ResponseBaseModel<List<Value>>>,
    ): LoadResult<Int, Value> {
        try {
            // Anything thrown by the request block or by handleResource is caught below, so load
            // returns an Error instead of throwing.
            return handleResource(block.invoke())
        } catch (ex: Exception) {
            // NullPointerException and other exceptions pass through unchanged. Only unknown-host
            // and connect failures are replaced with a RemoteException carrying a connection hint.
            return LoadResult.Error(
                when (ex) {
                    is NullPointerException -> ex
                    is UnknownHostException, is ConnectException -> RemoteException(
                        message = "Check your internet connection. And try again"
                    )

                    else -> ex
                }
            )
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        // Reloads the page holding the anchor. For example, if the closest page has prevKey 2, the
        // refresh key is 3. The first page has no prevKey, so with nextKey 2 it gives 1.
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }
}

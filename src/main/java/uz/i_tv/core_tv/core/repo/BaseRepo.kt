/*
 * Wraps Retrofit calls for repository subclasses in cold flows that emit Result2.Empty, run the
 * request, and then emit Result2.Success or Result2.Error. handle unwraps the data field of a
 * ResponseBaseModel envelope, while handleX passes the whole body through. Non-2xx responses go to
 * reportHttpError, which maps the status to a typed exception. Each flow's catch operator then
 * turns that exception, or any other thrown upstream, into an error result.
 */
package uz.i_tv.core_tv.core.repo

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import uz.i_tv.core_tv.core.network.AccessDeniedException
import uz.i_tv.core_tv.core.network.JsonNotCompatibleException
import uz.i_tv.core_tv.core.network.NotFoundException
import uz.i_tv.core_tv.core.network.NullPointerException
import uz.i_tv.core_tv.core.network.PaymentRequiredException
import uz.i_tv.core_tv.core.network.RemoteException
import uz.i_tv.core_tv.core.network.ServerErrorException
import uz.i_tv.core_tv.core.network.SessionLimitFullException
import uz.i_tv.core_tv.core.network.UnauthorizedUserException
import uz.i_tv.core_tv.core.network.ValidationErrorException
import uz.i_tv.core_tv.model.BaseErrorModel
import uz.i_tv.core_tv.model.ErrorModel2
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.subscription.RecommendedSubscribeDataModel
import uz.i_tv.core_tv.model.user.UserDataModel

abstract class BaseRepo {

    /**
     * Always throws. For example, 404 becomes NotFoundException(message) and an unlisted 418
     * becomes RemoteException(418, message). For 409 and 402 the raw error body is parsed again to
     * attach the sessions list or the recommended-subscription data.
     */
    private fun reportHttpError(code: Int, body: String?, message: String?): Nothing {
        throw when (code) {
            401 -> UnauthorizedUserException(message)
            403 -> AccessDeniedException(message)
            404 -> NotFoundException(message)
            422 -> ValidationErrorException(message)
            409 -> SessionLimitFullException(
                message, (try {
                    Gson().fromJson<ResponseBaseModel<UserDataModel>>(
                        body, UserResponseType().type
                    )
                } catch (e: Throwable) {
                    null
                })?.data?.sessions
            )
            402 -> PaymentRequiredException(
                (try {
                    // Same fallback as for 409, but here the data argument comes before the
                    // message.
                    Gson().fromJson<ResponseBaseModel<RecommendedSubscribeDataModel>>(
                        body, RecommendedSubscribeResponseType().type
                    )
                } catch (e: Throwable) {
                    null
                })?.data, message
            )
            500 -> ServerErrorException(message)
            else -> RemoteException(code, message)
        }
    }

    /**
     * The request in body runs only when the flow is collected, and only after Result2.Empty has
     * been emitted.
     */
    protected suspend fun <T> handle(body: suspend () -> Response<ResponseBaseModel<T>>) = flow {
        emit(Result2.Empty)
        val response = body()
        val data = response.body()?.data
        // Read once and reused for both parsing and reportHttpError, since an OkHttp response body
        // can be consumed only once.
        val errorBody = response.errorBody()?.string()

        // The error body may be missing or not valid JSON
        val baseError = try {
            Gson().fromJson<BaseErrorModel>(
                errorBody, HandleBaseErrorType().type
            )
        } catch (e: Throwable) {
            null
        }

        Log.d("ZZZ", "${String::class.java.simpleName} $errorBody")
        Log.d("ZZZ", "${BaseErrorModel::class.java.simpleName} $baseError")
        Log.d("ZZZ", "${String::class.java.simpleName} ${baseError?.message}")

        // The error body's message takes precedence, and the envelope's message is the fallback.
        val message = baseError?.message
            ?: response.body()?.message

        when (response.isSuccessful) {
            true -> when {
                // A 2xx with no parsed body counts as an incompatible JSON shape, while an
                // envelope whose data is null throws the network package's NullPointerException.
                response.body() == null -> throw JsonNotCompatibleException()
                data == null -> throw NullPointerException()
                else -> emit(Result2.Success(data))
            }

            // reportHttpError returns Nothing, so this branch always throws into the catch below.
            false -> reportHttpError(response.code(), errorBody, message)
        }
    }.catch { e ->
        Log.d("ZZZ", "${String::class.java.simpleName} ${e.message}")
        Log.d("ZZZ", "${Throwable::class.java.simpleName} $e")
        // The exception may come from reportHttpError, the success checks or the request itself.
        // RemoteException subtypes keep their code, or 0 when it is null, and every other
        // throwable gets code 0.
        if (e is RemoteException) {
            emit(Result2.Error(ErrorModel2(e.code ?: 0, e.message, e)))
        } else {
            emit(Result2.Error(ErrorModel2(0, e.message, e)))
        }
    }

    /**
     * Works like handle, except the response body itself is the payload and the message comes only
     * from the error body.
     */
    protected suspend fun <T> handleX(body: suspend () -> Response<T>) = flow {
        emit(Result2.Empty)
        val response = body()
        val data = response.body()
        val errorBody = response.errorBody()?.string()

        // The error body may be missing or not valid JSON
        val baseError = try {
            Gson().fromJson<BaseErrorModel>(
                errorBody, HandleXBaseErrorType().type
            )
        } catch (e: Throwable) {
            null
        }

        Log.d("ZZZ", "${String::class.java.simpleName} $errorBody")
        Log.d("ZZZ", "${BaseErrorModel::class.java.simpleName} $baseError")
        Log.d("ZZZ", "${String::class.java.simpleName} ${baseError?.message}")

        val message = baseError?.message

        when (response.isSuccessful) {
            true -> when {
                // A null body is the only failure on the success path.
                data == null -> throw JsonNotCompatibleException()
                else -> emit(Result2.Success(data))
            }

            false -> reportHttpError(response.code(), errorBody, message)
        }
    }.catch { e ->
        if (e is RemoteException) {
            // Unlike handle, this catch logs nothing before mapping to Result2.Error.
            emit(Result2.Error(ErrorModel2(e.code ?: 0, e.message, e)))
        } else {
            emit(Result2.Error(ErrorModel2(0, e.message, e)))
        }
    }

}

/*
 * Turns Retrofit responses into `Result` values for repository subclasses. `handle` and `handleX`
 * build flows that emit `Loading` first. They then emit `Success` with the payload, or throw a
 * typed exception that their trailing `catch` operator turns into an emitted `Error`.
 * `handleUnFlow` instead returns one `Result` on the IO dispatcher, with no `Loading` step. Failed
 * HTTP statuses are mapped to exceptions by `throwException` for the flows and by `buildException`
 * for `handleUnFlow`. Each helper reads the error body into a string once and passes that string
 * along, because an OkHttp body stream can only be consumed a single time.
 */
package uz.i_tv.core.core.repo

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import retrofit2.Response
import uz.i_tv.core.core.network.AccessDeniedException
import uz.i_tv.core.core.network.JsonNotCompatibleException
import uz.i_tv.core.core.network.NotFoundException
import uz.i_tv.core.core.network.NullPointerException
import uz.i_tv.core.core.network.PaymentRequiredException
import uz.i_tv.core.core.network.RemoteException
import uz.i_tv.core.core.network.ServerErrorException
import uz.i_tv.core.core.network.SessionLimitFullException
import uz.i_tv.core.core.network.UnauthorizedUserException
import uz.i_tv.core.core.network.ValidationErrorException
import uz.i_tv.core.model.BaseErrorModel
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.subscription.PaymentRequiredExceptionData
import uz.i_tv.core.model.user.UserDataModel

/**
 * Holds no fields: subclasses pass a lambda that performs the Retrofit call, and every helper
 * builds its own Gson instance per call.
 */
abstract class BaseRepo {

    @Suppress("UNCHECKED_CAST")
    private fun buildException(code: Int, body: String?, responseMessage: String?): Throwable {
        // Null or malformed JSON leaves `resultError` null, so the branches below fall back to the
        // caller-supplied `responseMessage`.
        val resultError = try {
            val type = object : TypeToken<BaseErrorModel>() {}.type
            Gson().fromJson<BaseErrorModel>(body, type)
        } catch (e: Exception) {
            null
        }
        // For 401, 5xx and unlisted codes, the parsed body message wins over `responseMessage`.
        // Other branches use `responseMessage` only. Example: a 503 lands in the 500..599 range
        // and becomes a `ServerErrorException`.
        return when (code) {
            401 -> UnauthorizedUserException(resultError?.message ?: responseMessage)
            402 -> {
                // Re-parses the same body string as a wrapped `PaymentRequiredExceptionData`. If
                // that fails, the exception is built with null data.
                val paymentResponse = runCatching {
                    val paymentResponseType =
                        object : TypeToken<ResponseBaseModel<PaymentRequiredExceptionData>>() {}.type
                    Gson().fromJson<ResponseBaseModel<PaymentRequiredExceptionData>>(body, paymentResponseType)
                }.getOrNull()
                PaymentRequiredException(paymentResponse?.data, responseMessage)
            }
            403 -> AccessDeniedException(responseMessage)
            404 -> NotFoundException(responseMessage)
            409 -> {
                // Parses the body as a wrapped `UserDataModel` so the exception can carry its
                // `sessions`. A parse failure yields null sessions.
                val userResponse = runCatching {
                    val userResponseType =
                        object : TypeToken<ResponseBaseModel<UserDataModel>>() {}.type
                    Gson().fromJson<ResponseBaseModel<UserDataModel>>(body, userResponseType)
                }.getOrNull()
                SessionLimitFullException(responseMessage, userResponse?.data?.sessions)
            }
            422 -> ValidationErrorException(responseMessage)
            in 500..599 -> ServerErrorException(resultError?.message ?: responseMessage)
            else -> RemoteException(code, resultError?.message ?: responseMessage)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun throwException(code: Int, body: String?, responseMessage: String?): Nothing {
        // Returns `Nothing`, so a call here ends the flow body by throwing. Only code 500 exactly
        // maps to `ServerErrorException`. A 503, for example, falls to `RemoteException(503, …)`.
        throw when (code) {
            401 -> UnauthorizedUserException(responseMessage)
            402 -> {
                val paymentResponse = runCatching {
                    val paymentResponseType =
                        object : TypeToken<ResponseBaseModel<PaymentRequiredExceptionData>>() {}.type
                    Gson().fromJson<ResponseBaseModel<PaymentRequiredExceptionData>>(body, paymentResponseType)
                }.getOrNull()
                PaymentRequiredException(paymentResponse?.data, responseMessage)
            }
            403 -> AccessDeniedException(responseMessage)
            404 -> NotFoundException(responseMessage)
            409 -> {
                val userResponse = runCatching {
                    val userResponseType =
                        object : TypeToken<ResponseBaseModel<UserDataModel>>() {}.type
                    Gson().fromJson<ResponseBaseModel<UserDataModel>>(body, userResponseType)
                }.getOrNull()
                SessionLimitFullException(responseMessage, userResponse?.data?.sessions)
            }
            422 -> ValidationErrorException(responseMessage)
            500 -> ServerErrorException(responseMessage)
            else -> RemoteException(code, responseMessage)
        }
    }

    protected suspend fun <T> handle(body: suspend () -> Response<ResponseBaseModel<T>>): Flow<Result<T>> =
        flow<Result<T>> {
            // Emitted before the call runs, so collectors always see `Loading` ahead of any
            // `Success` or `Error`.
            emit(Result.Loading)

            val response = body()

            // Read before checking success. For failed responses `body()` is null, so `data` is
            // null too.
            val data = response.body()?.data
            val errorBodyString = response.errorBody()?.string()

            // `runCatching` keeps a null or non-JSON error body from aborting the flow.
            // `errorModel` simply stays null.
            val errorModel = runCatching {
                val type = object : TypeToken<BaseErrorModel>() {}.type
                Gson().fromJson<BaseErrorModel>(errorBodyString, type)
            }.getOrNull()

            Log.d("ZZZ", "${String::class.java.simpleName} $errorBodyString")
            Log.d("ZZZ", "${BaseErrorModel::class.java.simpleName} $errorModel")
            Log.d("ZZZ", "${String::class.java.simpleName} ${errorModel?.message}")

            // Prefers the error body's message, then the success body's message. A successful
            // response without a message leaves this null.
            val message = errorModel?.message ?: response.body()?.message

            // A successful response with no body throws `JsonNotCompatibleException`. A body whose
            // `data` is null throws the network package's `NullPointerException`. Both reach the
            // `catch` below as `Error` results.
            if (response.isSuccessful) {
                if (response.body() != null) {
                    if (data != null) {
                        emit(Result.Success(data))
                    } else {
                        throw NullPointerException()
                    }
                } else {
                    throw JsonNotCompatibleException()
                }
            } else {
                // The status code selects the exception type in `throwException`. The raw body
                // string is passed so 402 and 409 can extract their extra data.
                val code = response.code()
                throwException(code, errorBodyString, message)
            }

        }.catch {
            Log.d("ZZZ", "${String::class.java.simpleName} ${it.message}")
            Log.d("ZZZ", "${Throwable::class.java.simpleName} $it")
            // `RemoteException` supplies its own code, and a null code becomes 0. Any other
            // throwable is wrapped with `ErrorModel`'s default code.
            if (it is RemoteException) emit(Result.Error(ErrorModel(it.code ?: 0, it.message, it)))
            else emit(Result.Error(ErrorModel(message = it.message, throwable = it)))
        }

    /**
     * For endpoints whose body is the payload itself rather than a `ResponseBaseModel` wrapper. A
     * successful response with a null body therefore throws `JsonNotCompatibleException`, and the
     * message comes only from the error body.
     */
    protected suspend fun <T> handleX(body: suspend () -> Response<T>): Flow<Result<T>> = flow<Result<T>> {
        emit(Result.Loading)

        val response = body()
        val data = response.body()
        val errorBodyString = response.errorBody()?.string()

        val errorModel = runCatching {
            val type = object : TypeToken<BaseErrorModel>() {}.type
            Gson().fromJson<BaseErrorModel>(errorBodyString, type)
        }.getOrNull()

        Log.d("ZZZ", "${String::class.java.simpleName} $errorBodyString")
        Log.d("ZZZ", "${BaseErrorModel::class.java.simpleName} $errorModel")
        Log.d("ZZZ", "${String::class.java.simpleName} ${errorModel?.message}")

        val message = errorModel?.message

        if (response.isSuccessful) {
            if (data != null) {
                emit(Result.Success(data))
            } else {
                throw JsonNotCompatibleException()
            }
        } else {
            val code = response.code()
            throwException(code, errorBodyString, message)
        }

    }.catch {
        // Same mapping to `Error` as in `handle`, minus the logging.
        if (it is RemoteException) emit(Result.Error(ErrorModel(it.code ?: 0, it.message, it)))
        else emit(Result.Error(ErrorModel(message = it.message, throwable = it)))
    }

    // TODO: cancellationException
    private fun wrapError(e: Throwable): Throwable =
        RemoteException(
            code = -1,
            message = e.message,
        )

    /**
     * Suspends on `Dispatchers.IO` and returns a single `Result` with no `Loading`. Anything
     * `callback` or the parsing throws is caught at the bottom and reduced by `wrapError` to a
     * `RemoteException` with code -1 and the original message.
     */
    protected suspend fun <T> handleUnFlow(callback: suspend () -> Response<ResponseBaseModel<T>>): Result<T> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                val response = callback()

                val data = response.body()?.data
                val errorBodyString = response.errorBody()?.string()

                val errorModel = runCatching {
                    val type = object : TypeToken<BaseErrorModel>() {}.type
                    Gson().fromJson<BaseErrorModel>(errorBodyString, type)
                }.getOrNull()

                Log.d("ZZZ", "${String::class.java.simpleName} $errorBodyString")
                Log.d("ZZZ", "${BaseErrorModel::class.java.simpleName} $errorModel")
                Log.d("ZZZ", "${String::class.java.simpleName} ${errorModel?.message}")

                val message = errorModel?.message ?: response.body()?.message

                // Unlike `handle`, a successful response with null `data` becomes an `Error`
                // carrying the HTTP code and status line. A null body also lands here, because
                // `data` is then null.
                if (response.isSuccessful) {
                    if (data != null) {
                        Result.Success(data)
                    } else {
                        Result.Error(
                            ErrorModel(
                                code = response.code(),
                                message = response.message(),
                                throwable = NullPointerException()
                            )
                        )
                    }
                } else {
                    // `buildException` re-parses `errorBodyString`. For example, a 409 whose body
                    // lists sessions yields code 409, the parsed message, and a
                    // `SessionLimitFullException` holding those sessions.
                    Result.Error(
                        ErrorModel(
                            code = response.code(),
                            message = message,
                            throwable = buildException(response.code(), errorBodyString, message)
                        )
                    )
                }
            } catch (e: Exception) {
                // The original exception type is not kept in the result; only its message
                // survives, inside the wrapping `RemoteException`.
                Result.Error(
                    ErrorModel(
                        throwable = wrapError(e)
                    )
                )
            }
        }

}

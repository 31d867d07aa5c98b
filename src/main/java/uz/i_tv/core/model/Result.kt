/*
 * Sealed request state: Success with data, Error with an ErrorModel, or Loading.
 */
package uz.i_tv.core.model

sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val error: ErrorModel) : Result<Nothing>()
    object Loading : Result<Nothing>()
}

/*
 * Models an outcome as success with data, failure with an ErrorModel2, or empty.
 */
package uz.i_tv.core_tv.model

sealed class Result2<out R> {
    data class Success<out T>(val data: T) : Result2<T>()
    data class Error(val error: ErrorModel2) : Result2<Nothing>()
    object Empty : Result2<Nothing>()
}

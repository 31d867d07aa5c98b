/*
 * Holds an error code (default 0), an optional message and an optional cause.
 */
package uz.i_tv.core.model

data class ErrorModel(
    var code: Int = 0,
    var message: String? = null,
    val throwable: Throwable? = null
)

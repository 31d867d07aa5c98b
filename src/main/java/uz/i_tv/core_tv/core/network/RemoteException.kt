/*
 * Base error with an optional numeric code; the message also goes to Exception.
 */
package uz.i_tv.core_tv.core.network

open class RemoteException(
    val code: Int? = null,
    override val message: String? = null
) : Exception(message)

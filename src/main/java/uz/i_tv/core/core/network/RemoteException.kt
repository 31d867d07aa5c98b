/*
 * Root of the remote failures: an optional status code, plus a message that is passed to
 * Exception.
 */
package uz.i_tv.core.core.network

open class RemoteException(val code: Int? = null, override val message: String? = null) : Exception(message)

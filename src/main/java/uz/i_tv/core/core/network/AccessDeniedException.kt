/*
 * Remote failure fixed to status 403, with an optional message.
 */
package uz.i_tv.core.core.network

class AccessDeniedException(override val message: String? = null) : RemoteException(403, message)

/*
 * Error for HTTP 403 responses, holding code 403 and an optional message.
 */
package uz.i_tv.core_tv.core.network

class AccessDeniedException(override val message: String? = null) : RemoteException(403, message)

/*
 * Error for HTTP 401 responses, holding code 401 and an optional message.
 */
package uz.i_tv.core_tv.core.network

class UnauthorizedUserException(override val message: String? = null) : RemoteException(401, message)

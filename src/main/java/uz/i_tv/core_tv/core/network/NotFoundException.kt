/*
 * Error for HTTP 404 responses, holding code 404 and an optional message.
 */
package uz.i_tv.core_tv.core.network

class NotFoundException(override val message: String? = null) : RemoteException(404, message)

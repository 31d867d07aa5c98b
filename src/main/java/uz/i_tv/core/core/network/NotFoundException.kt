/*
 * Remote failure fixed to status 404, with an optional message.
 */
package uz.i_tv.core.core.network

class NotFoundException(override val message: String? = null) : RemoteException(404, message)

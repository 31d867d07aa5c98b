/*
 * Remote failure fixed to status 401, with an optional message.
 */
package uz.i_tv.core.core.network

class UnauthorizedUserException(override val message: String? = null) : RemoteException(401, message)

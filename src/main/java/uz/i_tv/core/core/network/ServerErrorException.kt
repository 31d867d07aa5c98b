/*
 * Remote failure fixed to status 500; a message must be passed, though it may be null.
 */
package uz.i_tv.core.core.network

class ServerErrorException(override val message: String?) : RemoteException(500, message)

/*
 * Error for HTTP 500 responses, holding code 500 and a message.
 */
package uz.i_tv.core_tv.core.network

class ServerErrorException(override val message: String?) : RemoteException(500, message)

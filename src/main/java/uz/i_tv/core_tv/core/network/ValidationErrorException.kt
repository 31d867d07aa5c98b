/*
 * Error for HTTP 422 responses, holding code 422 and a message.
 */
package uz.i_tv.core_tv.core.network

class ValidationErrorException(override val message: String?) : RemoteException(422, message)

/*
 * Remote failure fixed to status 422; a message must be passed, though it may be null.
 */
package uz.i_tv.core.core.network

class ValidationErrorException(override val message: String?) : RemoteException(422, message)

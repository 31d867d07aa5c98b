/*
 * Remote failure that carries an optional code and no message.
 */
package uz.i_tv.core.core.network

class JsonNotCompatibleException(code: Int? = null) : RemoteException(code)

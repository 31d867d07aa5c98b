/*
 * Remote failure with an optional code and no message; it shadows Kotlin's NullPointerException
 * within this package.
 */
package uz.i_tv.core.core.network

class NullPointerException(code: Int? = null) : RemoteException(code)

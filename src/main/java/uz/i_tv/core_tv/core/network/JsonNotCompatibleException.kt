/*
 * Remote error whose optional integer becomes the code; its message stays null.
 */
package uz.i_tv.core_tv.core.network

class JsonNotCompatibleException(integer: Int? = null) : RemoteException(integer)

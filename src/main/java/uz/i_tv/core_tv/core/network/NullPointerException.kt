/*
 * Remote error whose optional integer becomes the code; its message stays null.
 */
package uz.i_tv.core_tv.core.network

class NullPointerException(integer: Int? = null) : RemoteException(integer)

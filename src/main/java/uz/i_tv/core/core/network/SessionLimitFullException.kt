/*
 * Remote failure fixed to status 409 that carries the session list, which may be null.
 */
package uz.i_tv.core.core.network

import uz.i_tv.core.model.user.SessionDataModel

class SessionLimitFullException(
    override val message: String?,
    val sessions: List<SessionDataModel>?
) : RemoteException(409, message)

/*
 * Error for HTTP 409 that also carries a list of SessionDataModel, which may be null.
 */
package uz.i_tv.core_tv.core.network

import uz.i_tv.core_tv.model.user.SessionDataModel

class SessionLimitFullException(
    override val message: String?,
    val sessions: List<SessionDataModel>?
) : RemoteException(409, message)

/*
 * Serializable Gson wrapper for the list under the "sessions" key, null when the key is absent.
 */
package uz.i_tv.core_old.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SessionsData : Serializable {
    @SerializedName("sessions")
    val sessions: ArrayList<Session>? = null
}

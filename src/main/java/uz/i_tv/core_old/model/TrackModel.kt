package uz.i_tv.core_old.model

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * All three fields are non-null with no defaults, so each must be supplied.
 */
data class TrackModel(
    @c_2("id") val id: Int,
    @c_2("label") val label: String,
    @c_2("language") val language: String
) : Serializable

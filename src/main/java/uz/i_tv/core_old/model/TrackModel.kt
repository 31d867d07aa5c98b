/*
 * Gson maps the JSON fields "id", "label" and "language" onto this serializable track entry.
 */
package uz.i_tv.core_old.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TrackModel(
    @SerializedName("id") val id: Int,
    @SerializedName("label") val label: String,
    @SerializedName("language") val language: String
) : Serializable

/*
 * Holds one audio track row for the selection list: its key, display name and whether it is
 * currently checked.
 */
package uz.i_tv.player.ui.filter.audio_tracks

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TrackSecondaryModel(
        @SerializedName("trackKey")
        var trackKey: String?,
        @SerializedName("trackName")
        var trackName: String?,
        @SerializedName("isChecked")
        var isChecked: Boolean?
)

/*
 * Holds one row of the audio track list: its key, display name and checked flag, all mutable so
 * the dialog can flip `isChecked` in place.
 */
package uz.i_tv.player.ui.videoClub.filter.audio_tracks

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TrackSecondaryModel(
    @SerializedName(value = "trackKey") var trackKey: String?,
    @SerializedName(value = "trackName") var trackName: String?,
    @SerializedName(value = "isChecked") var isChecked: Boolean?,
)

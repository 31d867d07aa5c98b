package uz.i_tv.player.ui.videoClub.filter.audio_tracks

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Fields are vars so the dialog can flip isChecked on the shared object.
 */
@Keep
data class TrackSecondaryModel(
    @c_2(value = "trackKey") var trackKey: String?,
    @c_2(value = "trackName") var trackName: String?,
    @c_2(value = "isChecked") var isChecked: Boolean?,
)

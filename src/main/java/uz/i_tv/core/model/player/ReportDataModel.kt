package uz.i_tv.core.model.player

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A kind of playback problem the user can report.
 */
@Keep
data class ReportDataModel(
    @SerializedName("errorId") val errorId: Int,
    @SerializedName("errorMessage") val errorMessage: String,
)

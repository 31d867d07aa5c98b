package uz.i_tv.core_tv.model.player

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** One kind of playback problem a viewer can report. */
@Keep
data class ReportDataModel(
    @SerializedName("errorId") val errorId: Int,
    @SerializedName("errorMessage") val errorMessage: String?,
    /** Which reason the viewer picked in the report list. */
    var isChecked: Boolean = false,
)

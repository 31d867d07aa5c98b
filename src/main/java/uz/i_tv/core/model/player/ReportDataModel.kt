package uz.i_tv.core.model.player

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * A kind of playback problem the user can report.
 */
@Keep
data class ReportDataModel(
    @c_2("errorId") val errorId: Int,
    @c_2("errorMessage") val errorMessage: String,
)

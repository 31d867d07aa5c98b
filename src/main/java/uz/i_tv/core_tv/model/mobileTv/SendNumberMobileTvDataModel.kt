/*
 * Response model that reads the isConfirmed flag as an integer, not as a boolean.
 */
package uz.i_tv.core_tv.model.mobileTv

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SendNumberMobileTvDataModel(
    @SerializedName("isConfirmed")
    val isConfirmed: Int
)

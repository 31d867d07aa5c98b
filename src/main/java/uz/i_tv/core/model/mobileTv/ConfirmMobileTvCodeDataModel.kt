package uz.i_tv.core.model.mobileTv

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 1 when the code sent to the phone number was right, 0 when not.
 */
@Keep
data class ConfirmMobileTvCodeDataModel(
    @SerializedName("isConfirmed") val isConfirmed: Int,
)

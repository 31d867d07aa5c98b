package uz.i_tv.core.model.mobileTv

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * 1 when the code sent to the phone number was right, 0 when not.
 */
@Keep
data class ConfirmMobileTvCodeDataModel(
    @c_2("isConfirmed") val isConfirmed: Int,
)

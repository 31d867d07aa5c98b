package uz.i_tv.core_tv.model.mobileTv

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Request body for confirming a phone number with an operator; the code is sent as a number, not a
 * string.
 */
@Keep
data class RequestConfirmMobileTvCodeDataModel(
    @JsonFieldName("operatorId")
    val operatorId: Int,

    @JsonFieldName("phoneNumber")
    val phoneNumber: String,

    @JsonFieldName("code")
    val code: Int

)

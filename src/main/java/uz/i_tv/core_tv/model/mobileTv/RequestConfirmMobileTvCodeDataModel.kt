/*
 * Request body that Gson turns into a JSON object with the keys operatorId, phoneNumber and code,
 * where code is sent as a number.
 */
package uz.i_tv.core_tv.model.mobileTv

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestConfirmMobileTvCodeDataModel(
    @SerializedName("operatorId")
    val operatorId: Int,

    @SerializedName("phoneNumber")
    val phoneNumber: String,

    @SerializedName("code")
    val code: Int

)

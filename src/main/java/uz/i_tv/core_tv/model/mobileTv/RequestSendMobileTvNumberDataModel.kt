/*
 * Request body that Gson turns into a JSON object with only the keys operatorId and phoneNumber,
 * with no confirmation code.
 */
package uz.i_tv.core_tv.model.mobileTv

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestSendMobileTvNumberDataModel(

    @SerializedName("operatorId")
    val operatorId: Int,

    @SerializedName("phoneNumber")
    val phoneNumber: String

)
